package gridgame;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Provide the status as a JComponent that automatically updates
 * whenever the model changes state.  Since GridStatus is derived
 * from JPanel, the Status will be updated without writing any 
 * additional code.
 * 
 * If your game's status is more than just a single line of text,
 * subclass GridStatus so that it can get the model to vary what
 * is seen onscreen.
 * 
 */
public abstract class GridStatus extends JPanel
{
	/**
	 * GridGUI will place the object represented by this GridStatus into its
	 * own panel, along with its menubar and logging.
	 * Thus, we know that the Component's has a flow layout. * 
	 */
	protected JLabel statusLabel;

	/*
	 * Constructor for Status -- the default makes a blank status, so 
	 * create your own version of this to make a prettier panel of status
	 * items (e.g., a label and then the user's top score)
	 */
	public GridStatus()
	{
		// The label is styled and added in the constructor, so subclasses can simply call
		// setLabelText or add more components after super().
		statusLabel = new JLabel();
		statusLabel.setName("Status");
		setAttributes(statusLabel);
		
		// Add to this JPanel the one row of status things...
		add(statusLabel);
	}

	/*
	 * Special method to call when setting a JLabel's text
	 * object - the values are what you find convenient!   
	 */
	public static void setAttributes(JLabel lbl)
	{
		// Static, so subclasses can give their own extra labels the same font and colors as the
		// status label.
		lbl.setFont(new Font("Dialog", Font.PLAIN,	11));
		lbl.setBackground(new Color(204,204,204));
		lbl.setForeground(Color.black);
	}
	
	/**
	 * Change this GridStatus component's JLabel text 
	 * @param newText New status to display
	 */
	public void setLabelText(String newText)
	{
		statusLabel.setText(newText);
	}

}
