/*
 * Tests the Mines rules directly on a MinesGame whose saveScore is overridden, so a win stores the
 * score in a field. The tests cover seeded layouts, the counts shown on revealed cells, winning,
 * losing on a bomb, toggling flags and the range of board numbers.
 */
package mines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;

import org.junit.Test;

import gridgame.RenderDescriptor;

public class MinesGameTest
{
	private Object savedScore;

	private MinesGame game = new MinesGame()
	{
		@Override
		public <E extends Comparable<E> & Serializable> void saveScore(E score)
		{
			savedScore = score;
		}
	};

	private MinesCell cell(int row, int col)
	{
		return ((MinesBoard) game.getBoardToView()).getValueAt(row, col);
	}

	/**
	 * init chooses a random board, so setGame and restart must follow to lay out a known number.
	 */
	private void startBoard(int number)
	{
		game.init();
		game.setGame(number);
		game.restart();
	}

	@Test
	public void sameBoardNumberGivesSameLayout()
	{
		MinesBoard first = new MinesBoard();
		MinesBoard second = new MinesBoard();
		first.layout(42);
		second.layout(42);
		int bombs = 0;
		for (int row = 0; row < MinesBoard.kSize; row++)
		{
			for (int col = 0; col < MinesBoard.kSize; col++)
			{
				assertEquals(first.getValueAt(row, col).isBomb, second.getValueAt(row, col).isBomb);
				bombs += first.getValueAt(row, col).isBomb ? 1 : 0;
			}
		}
		assertEquals(MinesBoard.kBombs, bombs);
	}

	@Test
	public void revealingSafeCellsShowsCountsAndTheLastOneWins()
	{
		startBoard(7);
		for (int row = 0; row < MinesBoard.kSize; row++)
		{
			for (int col = 0; col < MinesBoard.kSize; col++)
			{
				if (cell(row, col).isBomb)
				{
					continue;
				}
				// Counts the bombs in the 3x3 block without using MinesBoard's counts; the centre
				// cell is safe, so including it adds nothing.
				int bombs = 0;
				for (int r = row - 1; r <= row + 1; r++)
				{
					for (int c = col - 1; c <= col + 1; c++)
					{
						boolean inside = r >= 0 && c >= 0 && r < MinesBoard.kSize && c < MinesBoard.kSize;
						bombs += inside && cell(r, c).isBomb ? 1 : 0;
					}
				}
				game.makeMove(row, col);
				RenderDescriptor rd = cell(row, col).getRenderDescriptor();
				assertEquals(String.valueOf(bombs), rd.text);
				assertTrue(rd.isStrong);
			}
		}
		// Only a win calls saveScore, passing the timer value as an Integer.
		assertTrue(savedScore instanceof Integer);
	}

	@Test
	public void revealingABombEndsTheGame()
	{
		startBoard(7);
		int row = 0;
		// Walks down to the first row with a bomb in column 0 or 1, then picks that column.
		while (!cell(row, 0).isBomb && !cell(row, 1).isBomb)
		{
			row++;
		}
		int col = cell(row, 0).isBomb ? 0 : 1;
		game.makeMove(row, col);
		assertEquals("bomb", cell(row, col).getRenderDescriptor().text);

		// After the loss both the reveal and the right click on the neighbour are ignored; it is
		// revealed only if revealBombs uncovered it as a bomb.
		game.makeMove(row, 1 - col);
		game.handleRightClick(row, 1 - col);
		assertEquals(cell(row, 1 - col).isBomb, cell(row, 1 - col).isRevealed);
		assertFalse(cell(row, 1 - col).isFlagged);
	}

	@Test
	public void rightClickTogglesAFlag()
	{
		startBoard(7);
		game.handleRightClick(2, 3);
		RenderDescriptor rd = cell(2, 3).getRenderDescriptor();
		assertTrue(rd.isImage);
		assertEquals("flag", rd.text);
		game.handleRightClick(2, 3);
		assertEquals(MinesCell.kHiddenText, cell(2, 3).getRenderDescriptor().text);
	}

	@Test
	public void boardNumbersStayInRange()
	{
		// Numbers below 1 become 1, and stepping past the top wraps back to 1.
		game.setGame(0);
		assertEquals(1, game.getGame());
		game.setGame(-3);
		assertEquals(1, game.getGame());
		game.setGame(5000);
		game.incrementGame();
		assertEquals(1, game.getGame());
		for (int i = 0; i < 1000; i++)
		{
			game.setRandomGame();
			assertTrue(game.getGame() >= 1 && game.getGame() <= 4998);
		}
	}
}
