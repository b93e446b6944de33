package gridgame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.ini4j.Ini;
import org.ini4j.Profile;

/**
 * When this comes up, hold code until it is dismissed.
 * It then enables getPreferences() to get the user's 
 * selection from that dialog box.
 * 
 * The constructor must now accept the INI file
 *  
 *
 */
public class PreferencesDialog
extends JDialog
{

	private HashMap<String,String> choices;
	private ArrayList<ButtonGroup> groups;
	/**
	 * Groups and section names are added in the same order, so the same index pairs each group
	 * with its section.
	 */
	private ArrayList<String> sections;

	/**
	 * Return the preferences selected by the user on the dialog 
	 * box, as a map from section name to the selected option's value.
	 * 
	 * @returns a Map<String,String> of the choices, or null if the
	 *          dialog was closed without pressing Done
	 */
	public Map<String,String> getPreferences()
	{
		return choices;
	}
	
	/** Creates new modal Preferences dialog box from the INI data. */
	public PreferencesDialog(Frame aFrame, String appName, Ini iniData)
	{
		// Modal, so the caller's setVisible(true) blocks until the dialog is hidden.
		super(aFrame, true);
		choices = null;
		groups = new ArrayList<ButtonGroup>();
		sections = new ArrayList<String>();
		
		String title = appName + " Preferences";
		setTitle(title);
		// About 15 pixels per title character. For example, "Mines Preferences" has 17 characters,
		// giving 255.
		int width = title.length()*15;
		setMinimumSize(new Dimension(width,150));
		
		//Set up the components for this dialog.
		JPanel box = new JPanel();
		box.setLayout(new BoxLayout(box, BoxLayout.PAGE_AXIS));
		box.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		for (Profile.Section section: iniData.values()) 
		{
			JLabel label = new JLabel(section.getName());
            label.setFont(new Font("SansSerif",Font.BOLD,16));
			box.add(label);
			sections.add(section.getName());
			
			ButtonGroup currentGroup = new ButtonGroup();
		    for (String option : section.keySet())
		    {
		    	JRadioButton btn = new JRadioButton(option);
		    	btn.setFont(new Font("SansSerif",Font.PLAIN,14));
		    	// The button shows the INI key, while its value is carried as the action command
		    	// that saveChoices records.
		    	btn.setActionCommand(section.fetch(option));
		    	// The first key of each section starts selected, so saveChoices finds a selection
		    	// in every section that has at least one key.
		    	if (currentGroup.getButtonCount() == 0)
		    	{
		    		btn.setSelected(true);
		    	}		    	
		    	currentGroup.add(btn);
		    	box.add(btn);
		    }
		    box.add(Box.createRigidArea(new Dimension(0,10)));
		    groups.add(currentGroup);
		}

		//Add the options panel at the top.
		getContentPane().add(box, BorderLayout.PAGE_START);
		
		//Create a done button.
		JButton doneButton = new JButton("Done");
		doneButton.addActionListener(new ActionListener() {
			//Set things up for later use by other objects.
            public void actionPerformed(ActionEvent e) {
            	  saveChoices();
            }
        });
		
		//Add the done button at the bottom.
		getContentPane().add(doneButton,BorderLayout.PAGE_END);
		
		//Closing the window hides it without saving any choices.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// The dialog is hidden without building choices, so getPreferences stays null.
				setVisible(false);
			}
		});
	}

	//Respond to user activating done button.
    private void saveChoices() {
    	choices = new HashMap<String, String>();
    	int count = 0;		// track the number of the current categories
    	for (ButtonGroup grp : groups)
    	{
    		// The map key is the section name, and the value is the INI value of the selected key.
    		String section = sections.get(count++);
    		// A section with no keys has no selection, and is left out of the choices.
    		if (grp.getSelection() != null)
    			choices.put(section,
    					grp.getSelection().getActionCommand());
    	}
    	setVisible(false);
    	
    }

}
