package mines;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import gridgame.GridBoard;
import gridgame.GridGUI;
import gridgame.GridGame;
import gridgame.GridStatus;
import gridgame.TimerLabel;

/**
 * The Mines game on the GridGame framework: left click reveals a cell,
 * right click flags it; a bomb loses, and revealing every safe cell wins
 * and enters the time in seconds into the Hall of Fame.
 */
public class MinesGame extends GridGame
{
	private MinesBoard board = new MinesBoard();
	private TimerLabel timer;
	private GridStatus status;
	private int safeLeft;
	private boolean isOver;

	/**
	 * Build the status line and start a random board.
	 * @see gridgame.GridGame#init()
	 */
	public void init()
	{
		timer = new TimerLabel();
		status = new GridStatus() {};
		status.add(timer);
		// The board number must be chosen before restart lays it out.
		setRandomGame();
		restart();
	}

	/**
	 * Lay out the current board number's bombs and restart the timer.
	 * @see gridgame.GridGame#restart()
	 */
	public void restart()
	{
		board.layout(getGame());
		// With 6 by 6 cells and 6 bombs, 30 safe cells must be revealed to win.
		safeLeft = MinesBoard.kSize * MinesBoard.kSize - MinesBoard.kBombs;
		isOver = false;
		timer.restart();
		status.setLabelText("Find the " + MinesBoard.kBombs + " bombs");
	}

	/**
	 * @see gridgame.GridGame#getBoardToView()
	 */
	public GridBoard getBoardToView()
	{
		return board;
	}

	/**
	 * @return the status text with the game's TimerLabel
	 */
	public GridStatus getStatusToView()
	{
		return status;
	}

	/**
	 * Reveal the cell: a bomb loses, the last safe cell wins.
	 * @see gridgame.GridGame#makeMove(int, int)
	 */
	public void makeMove(int row, int col)
	{
		MinesCell cell = board.getValueAt(row, col);
		// Ignoring repeat reveals keeps safeLeft from counting a cell twice, and nothing changes
		// once the game is over.
		if (isOver || cell.isRevealed)
		{
			return;
		}
		cell.isRevealed = true;
		if (cell.isBomb)
		{
			isOver = true;
			board.revealBombs();
			timer.pause();
			status.setLabelText("Boom! You lost");
		}
		else if (--safeLeft == 0)
		{
			isOver = true;
			timer.pause();
			status.setLabelText("You won in " + timer.getFormattedTime());
		}
		// The table is told only after every state change, so one redraw shows the cell, any bombs
		// and the ended game.
		board.fireTableDataChanged();
		// Only a win saves a score: the timer's value, read after the pause.
		if (isOver && !cell.isBomb)
		{
			saveScore(Integer.valueOf(timer.value()));
		}
	}

	/**
	 * Toggle a flag on a hidden cell.
	 * @see gridgame.GridGame#handleRightClick(int, int)
	 */
	public void handleRightClick(int row, int col)
	{
		MinesCell cell = board.getValueAt(row, col);
		if (!isOver && !cell.isRevealed)
		{
			// Flags toggle only on hidden cells of a running game; a flag does not stop a left
			// click from revealing the cell.
			cell.isFlagged = !cell.isFlagged;
			board.fireTableDataChanged();
		}
	}

	/**
	 * The Game menu: "New Game" and "Hall of Fame".
	 * @see gridgame.GridGame#getMenuActions()
	 */
	public List<Action> getMenuActions()
	{
		List<Action> actions = new ArrayList<Action>();
		actions.add(new AbstractAction("New Game")
		{
			public void actionPerformed(ActionEvent event)
			{
				setRandomGame();
				restart();
				// setChanged must come first, or notifyObservers passes nothing on; observers get
				// the new board number, which GridGUI shows in its title.
				setChanged();
				notifyObservers(getGame());
			}
		});
		actions.add(new ScoresAction("Hall of Fame", null, null));
		return actions;
	}

	/**
	 * Start a random Mines game in its window.
	 */
	public static void main(String[] args)
	{
		MinesGame game = new MinesGame();
		game.init();
		GridGUI gui = new GridGUI("Mines", game);
		// The window observes the game so that New Game can update it.
		game.addObserver(gui);
		gui.createUI();
		gui.setVisible(true);
	}
}
