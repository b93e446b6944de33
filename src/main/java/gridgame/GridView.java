package gridgame;

import java.util.Observable;
import java.util.Observer;

/**
 * A view of a GridGame. It extends Observer so the game's notifyObservers calls reach update.
 * createUI builds the window and is expected to run before setVisible(true) shows it, once the
 * game is initialized.
 */
public interface GridView
extends Observer
{

	/**
	 * Incorporate derived class user interface initialization into the GridView object.
	 * Some methods it could include, in order, are:
	 * 
	 * GridModel myModel = new GridModel(); ...where GridModel extends GridBoard
	 * JTable myTable = new JTable( myModel ) ;
	 * GridRenderer myRenderer = new GridRenderer();
	 * myTable.setDefaultRenderer(String.class, renderer);
	 * getContentPane().setLayout(new BorderLayout());
	 * JMenuBar myMenu = initializeMenuBar();   ...use a separate method to do this
	 * myTable.setAlignmentX(JTable.CENTER);
	 * JPanel myStatus = initialize Status Line   ...use a separate method to do this
	 * 		(this may require mouse listeners, keylisteners, etc)
	 * initializeOtherStuff   ...use a separate method to do this
	 * initializeLookAndFeel  ...use a separate method to do this
	 * setDefaultCloseOperation(EXIT_ON_CLOSE);
	 * showXXX(true);   ...make visible
	 * 
	 * @see javax.swing.JFrame#getContentPane()
	 */
	public void createUI();
	
	/**
	 * Make the GridView object appear on the screen.
	 * Mostly a JFrame method
	 * @param b - setting
	 */
	public void setVisible(boolean b);
	
	/**
	 * Update the GridView object when the GridModel changes state, 
	 * as recorded by a calling setChanged() and notifyObservers()
	 * in the GridModel.  That way, getting notified involves no
	 * extra interactions between the object sending the notification
	 * and the object being notified.
	 * 
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable obs, Object obj);

}
