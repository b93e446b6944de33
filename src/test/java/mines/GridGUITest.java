/*
 * Opens a real GridGUI window for a MinesGame and checks how it works with the game. The title
 * follows the board number, also after New Game notifies observers; cells use GridCellRenderer; a
 * right-button release flags a cell; a left-button release on the selected cell reveals it; and
 * key presses reach the game's CursorKeyAdapter. A second test checks that the Mines images load
 * together with their faded forms.
 */
package mines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.Test;

import gridgame.CursorKeyAdapter;
import gridgame.GridCellRenderer;
import gridgame.GridGUI;
import gridgame.GridImages;

public class GridGUITest
{
	/**
	 * Records which cursor keys the stub adapter received.
	 */
	private String pressed = "";

	/**
	 * Sends the release at the centre of the cell's rectangle, so the table maps the point back to
	 * that row and column.
	 */
	private void release(JTable table, int row, int col, int mask, int button)
	{
		Rectangle cell = table.getCellRect(row, col, true);
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, mask,
				cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, button));
	}

	@Test
	public void windowShowsTheGameAndPassesOnInput()
	{
		// Only the Up handler records anything, so the test can see that the key event reached the
		// game's adapter.
		MinesGame game = new MinesGame()
		{
			@Override
			public CursorKeyAdapter getKeyAdapter()
			{
				return new CursorKeyAdapter()
				{
					public void processUp()
					{
						pressed += "up";
					}
					public void processDown() {}
					public void processLeft() {}
					public void processRight() {}
				};
			}
		};
		game.init();
		GridGUI gui = new GridGUI("Mines", game);
		game.addObserver(gui);
		gui.createUI();
		gui.setVisible(true);
		assertEquals("Mines - board " + game.getGame(), gui.getTitle());
		JTable table = null;
		for (Component part : gui.getContentPane().getComponents())
		{
			if (part instanceof JTable)
			{
				table = (JTable) part;
			}
		}
		assertTrue(table.getCellRenderer(0, 0) instanceof GridCellRenderer);

		game.getMenuActions().get(0).actionPerformed(null);
		assertEquals("Mines - board " + game.getGame(), gui.getTitle());

		MinesBoard board = (MinesBoard) game.getBoardToView();
		release(table, 2, 3, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3);
		assertTrue(board.getValueAt(2, 3).isFlagged);
		table.changeSelection(4, 1, false, false);
		release(table, 4, 1, 0, MouseEvent.BUTTON1);
		assertTrue(board.getValueAt(4, 1).isRevealed);

		table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP,
				KeyEvent.CHAR_UNDEFINED));
		assertEquals("up", pressed);
		gui.dispose();
	}

	@Test
	public void imagesLoadWithFadedTwins()
	{
		GridImages images = GridImages.createInstance("Mines");
		for (String name : new String[] {"bomb", "flag", "fadedbomb", "fadedflag"})
		{
			assertNotNull(name, images.getImage(name));
		}
	}
}
