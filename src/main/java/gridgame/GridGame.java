package gridgame;

import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.List;
import java.util.Observable;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * A generic abstract GridGame object.  It allows a GUI window to be 
 * derived from itself, display its board, status, build a menu, and
 * build/manage auxiliary files (e.g., scores file).
 * 
 * If your application needs more than just a display of the domain, 
 * then this can be extended into a Controller class, it manages the model
 * representing the domain.
 * 
 * Since this is a class derived from an Observable, it can be observed 
 * by other objects that can then respond whenever this object calls 
 * setChanged() and notifyObservers().
 *   
 */
public abstract class GridGame
extends Observable
{
	/**
	 * Number of Hall of Fame entries shown when the "Hall Size" preference is unset.
	 */
	public static final int kHallSize = 10;
	public static final String kScoresFile = "HighScores.txt";
	public static final String kHallSizePrefName = "Hall Size";

	//
	// Instance variables of the generic GridGame model.
	//
	
	// the version of the particular derived game - initialize in the constructor
	protected String kVersionTag = "1.0"; // replace this in the constructor
	// the preference settings for this game
	protected Preferences myPrefs; // set in GridGUI when creating a dialog via a menu choice
	/**
	 * Stays 0 until a setter runs. setGame keeps it at 1 or more, and incrementGame cycles it
	 * through 1 to 5000.
	 */
	private int boardNumber;


	/**
	 * Initialize your model before it is connected on the screen.
	 * This is the model's constructor.
	 */
	public abstract void init();

	/**
	 * Restart your game using random stuff (randomly generated board, that is)
	 * again.  Some intense calculations may go into generating board layouts.
	 * Especially if there are special constraints (such as all requiring a
	 * single solution), then this may take longer to compute than a user's
	 * patience allows.
	 */
	public abstract void restart();

	/**
	 * Redefined by the domain model to return the GridBoard object that 
	 * will be displayed by the generic GridGUI viewer.
	 * 
	 * @return GridBoard (derived from a TableModel suitable for 
	 * display in a JTable)
	 */
	public abstract GridBoard getBoardToView();

	/**
	 * Redefined by the domain model to return the GridStatus object that 
	 * will be displayed by the generic GridGUI viewer.
	 * 
	 * @return GridStatus (derived from a JPanel suitable for 
	 * display in a JLabel)
	 */
	public abstract GridStatus getStatusToView();

	/**
	 * Call this method to allow the GridGame model to pick up the 
	 * preferences dialogue and use it to change any of the configurable
	 * properties of the game, such as its board size.  The game's 
	 * restart() method (where those properties are used), will be 
	 * called to force the new preferences to take immediate effect.
	 * @param newPrefs - the new Preferences object for this game
	 */
	public void setPreferences(Preferences newPrefs)
	{
		myPrefs = newPrefs;
		// The preferences are stored before restart so that restart reads the new values through
		// getPreference.
		restart();
	}

	/**
	 * An interface to the current preferences from a derived GridGame.
	 * @param key
	 * @return the value (as a String) associated with the key for the preference
	 */
	public String getPreference(String key)
	{
		// Until a Preferences dialog has completed, every key reads as null and callers fall back
		// on their defaults.
		if (myPrefs == null)
			return null;
		return myPrefs.get(key);
	}

	/**
	 * Establish a random game to play, selecting a board number
	 * from 1 to 4998 that can be used to ask for that specific
	 * game number later on.
	 */
	public void setRandomGame()
	{
		// Make the game number random
	    boardNumber = 1+ (int)(4998 * Math.random()); // reset and go
	}

	public int getGame()
	{
		return boardNumber;
	}

	/**
	 * Establish a game to play, using an integer as the
	 * unique identifier.
	 * @param newGame - the game number; values below 1 select game 1
	 */
	public void setGame(int newGame)
	{
		// For example, setGame(0) and setGame(-3) both select game 1.
		boardNumber = 1;
		if (newGame > 0)
		{
			boardNumber = newGame;
		}
	}

	public void incrementGame()
	{
		// Wraps around: 4999 becomes 5000, 5000 becomes 1, and an unset 0 becomes 1.
		boardNumber = boardNumber % 5000 + 1;
	}


	/**
	 * Action to make a move, using the row and column to uniquely 
	 * identify the move.  Derived from Cell[row][col]'s 
	 * single left-click activation when using application GUI
	 * @param row in the board
	 * @param col in the board
	 */
	public abstract void makeMove(int row, int col);

	/**
	 * Optional action to support a right-click operation (when using
	 * the mouse) on cell[row][col].
	 * @param row in Board
	 * @param col in Board
	 */
	public void handleRightClick(int row, int col) {}

	/**
	 * If your GridGame model uses a menu, override this method to
	 * supply the actions that make up the "Game" menu.
	 * 
	 * @returns a list of the actions to build a menu, or null if there is no menu.
	 */
	public List<Action> getMenuActions()
	{
		return null;
	}

	/**
	 * If your GridGame model uses cursor-key movement, rewrite this method,
	 * returning an implementation of the CursorKeyAdapter interface so that
	 * pressing one of the cursor arrow keys will result in one the following
	 * methods to be executed:
	 * CursorKeyAdapter.processUp()
	 * CursorKeyAdapter.processDown()
	 * CursorKeyAdapter.processRight()
	 * CursorKeyAdapter.processLeft()
	 * 
	 * @returns CursorKeyAdapter object that is connected to the KeyStroke,
	 *          or null (default) if no selection response is needed
	 */
	public CursorKeyAdapter getKeyAdapter()
	{
		return null;
	}

	/**
	 * Inner class that goes with this outer class 
	 * It has access to all the instance variables as if it were in the class
	 */
	public class ScoresAction 
	extends AbstractAction
	{

		/**
		 * An inner class, so actionPerformed can reach the enclosing game's showHighScores.
		 */
		public ScoresAction(String label, ImageIcon icon, KeyStroke accelkey)
		{
			super(label, icon);
			putValue(ACCELERATOR_KEY, accelkey);
		}

		public void actionPerformed(ActionEvent event)
		{
			showHighScores();
		}
	}

	/**
	 * Return the current size of the user-specified Hall of Fame.
	 * @returns integer for the number of scores to retain
	 */
	private int getHallSize()
	{
		int limit = kHallSize;
		if (getPreference(kHallSizePrefName) != null)
		{
			// The preference value must be a decimal integer string, or parseInt throws
			// NumberFormatException.
			limit = Integer.parseInt(
					getPreference(kHallSizePrefName));
		}
		return limit;
	}

	/**
	 * Save a score item in this derived GridGame's hall-of-fame
	 * This generic method can fetch and open the game and save 
	 * it to a file, prompting the user for a name.
	 * @param score - an instance of the data type the 
	 *        Hall is going to save
	 */
	public <E extends Comparable<E> & Serializable>
	void saveScore(E score)
	{
		// Constructing the hall already loads its file, or creates its directory, even if the user
		// then cancels.
		HallOfFame<HallOfFameEntry<E>> hall = new HallOfFame<HallOfFameEntry<E>>(getPkg());
		// put up dialog requesting name to tag the entry
		String name = JOptionPane.showInputDialog(null, 
				"Your score of "+ score
				+ " will be entered into the "
				+ "Hall of Fame. \n"
				+ " Enter your name: ",
				"Hall of Fame Entry", JOptionPane.QUESTION_MESSAGE);
		// Null means the dialog was cancelled and nothing is saved. A blank name is still saved.
		if (name != null)
		{
			HallOfFameEntry<E> item = new HallOfFameEntry<E>(score, name);
			hall.add(item);
		}
	}

	/**
	 * Get the derived class's package name, used as the directory for the .ser file
	 * @return the top-level package name, or "" if the class has no package
	 */
	private String getPkg()
	{
		// For example, "mines.MinesGame" gives "mines". Only the first segment is used, so
		// "a.b.Game" gives "a".
		String name = this.getClass().getName();
		int index = name.indexOf(".");
		if (index == -1)
			return "";
		return name.substring(0,index);
	}

	/**
	 * Display the saved Hall of Fame scores in a message dialog.
	 */
	public void showHighScores()
	{
		String pkg = getPkg();
		HallOfFame<HallOfFameEntry<String>> hall =
				new HallOfFame<HallOfFameEntry<String>>(pkg);
		// Entries are kept sorted ascending, so this shows the lowest-sorting entries, up to the
		// hall size.
		String outputLine = hall.getFormatted(getHallSize());
		JOptionPane.showMessageDialog(null,
				outputLine, "Hall of Fame",
				JOptionPane.PLAIN_MESSAGE);
	}

}
