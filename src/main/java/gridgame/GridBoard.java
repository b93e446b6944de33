package gridgame;

import javax.swing.table.AbstractTableModel;

/**
 * The board of a GridGame, as a TableModel that a JTable can display.
 * Each game writes its own row and column counts and getValueAt, whose
 * cells are Renderable objects.
 */
public abstract class GridBoard extends AbstractTableModel
{
	/**
	 * Every column holds Renderable cells, so the JTable draws them with
	 * the renderer that GridGUI registers for Renderable.class.
	 * @param column in the board
	 * @return Renderable.class
	 */
	@Override
	public Class<?> getColumnClass(int column)
	{
		// Returning one class for every column means a game's board needs no override of its own.
		return Renderable.class;
	}
}
