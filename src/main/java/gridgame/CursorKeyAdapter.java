package gridgame;

/**
 * GridGUI calls one of these for each arrow-key press on the table.
 */
public interface CursorKeyAdapter
{
	/**
	 * Process when cursor-up key is pressed.
	 */
	void processUp();
	/**
	 * Process when cursor-down key is pressed.
	 */
	void processDown();
	/**
	 * Process when cursor-left key is pressed.
	 */
	void processLeft();
	/**
	 * Process when cursor-right key is pressed.
	 */
	void processRight();
}
