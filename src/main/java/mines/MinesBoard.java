package mines;

import java.util.Random;

import gridgame.GridBoard;

/**
 * The Mines board: a fixed square grid of MinesCells whose bombs are
 * laid out from the board number, so a number always gives the same board.
 */
public class MinesBoard extends GridBoard
{
	/** The number of rows and of columns. */
	public static final int kSize = 6;
	/** The number of bombs on a board. */
	public static final int kBombs = 6;

	private MinesCell[][] cells = new MinesCell[kSize][kSize];

	/**
	 * Lay out a fresh board with the bombs of the given board number,
	 * and count each cell's neighbouring bombs.
	 * @param boardNumber - the seed of the layout
	 */
	public void layout(int boardNumber)
	{
		// Seeding with the board number is what makes one number always give the same layout;
		// changing the order of draws changes every board.
		Random random = new Random(boardNumber);
		for (int row = 0; row < kSize; row++)
		{
			for (int col = 0; col < kSize; col++)
			{
				cells[row][col] = new MinesCell();
			}
		}
		int placed = 0;
		// A draw that lands on a bomb is retried, so exactly kBombs cells become bombs; kBombs
		// must stay below kSize * kSize or this never ends.
		while (placed < kBombs)
		{
			MinesCell cell = cells[random.nextInt(kSize)][random.nextInt(kSize)];
			if (!cell.isBomb)
			{
				cell.isBomb = true;
				placed++;
			}
		}
		// Counting runs only once every bomb is placed; the clamped ranges keep edges in bounds,
		// so a corner cell checks just 3 neighbours.
		for (int row = 0; row < kSize; row++)
		{
			for (int col = 0; col < kSize; col++)
			{
				for (int r = Math.max(0, row - 1); r <= Math.min(kSize - 1, row + 1); r++)
				{
					for (int c = Math.max(0, col - 1); c <= Math.min(kSize - 1, col + 1); c++)
					{
						if (cells[r][c].isBomb && (r != row || c != col))
						{
							cells[row][col].count++;
						}
					}
				}
			}
		}
		fireTableDataChanged();
	}

	/**
	 * Reveal every bomb, as when the game is lost.
	 */
	public void revealBombs()
	{
		for (MinesCell[] line : cells)
		{
			for (MinesCell cell : line)
			{
				// Bombs are turned over and cells already revealed stay revealed; this fires no
				// table event, so the caller must.
				cell.isRevealed |= cell.isBomb;
			}
		}
	}

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount()
	{
		return kSize;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount()
	{
		return kSize;
	}

	/**
	 * @return the cell at that row and column
	 */
	public MinesCell getValueAt(int row, int col)
	{
		return cells[row][col];
	}
}
