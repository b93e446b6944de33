package mines;

import gridgame.RenderDescriptor;
import gridgame.Renderable;

/**
 * One cell of the Mines board: it may hold a bomb, be revealed or
 * carry a flag, and knows how many of its neighbours hold bombs.
 */
public class MinesCell implements Renderable
{
	/** Text shown on a cell that is still hidden. */
	public static final String kHiddenText = "\u25A1";

	/** The cell's state; all start false. */
	public boolean isBomb = false;
	public boolean isRevealed = false;
	public boolean isFlagged = false;
	/** The number of bombs among the neighbouring cells. */
	public int count = 0;

	/**
	 * A hidden cell is plain text, or the "flag" image when flagged; a
	 * revealed cell is the "bomb" image or its count as strong text.
	 * @see gridgame.Renderable#getRenderDescriptor()
	 */
	public RenderDescriptor getRenderDescriptor()
	{
		RenderDescriptor rd = new RenderDescriptor();
		// A hidden cell never shows its count or bomb; a flag is only a mark and is ignored once
		// the cell is revealed.
		if (!isRevealed)
		{
			rd.isImage = isFlagged;
			rd.text = isFlagged ? "flag" : kHiddenText;
		}
		else if (isBomb)
		{
			rd.isImage = true;
			rd.text = "bomb";
		}
		else
		{
			rd.isStrong = true;
			// A revealed safe cell with no bomb neighbours shows "0".
			rd.text = String.valueOf(count);
		}
		return rd;
	}
}
