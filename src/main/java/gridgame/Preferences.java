package gridgame;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.ini4j.Ini;

public class Preferences
{
	private Map<String,String> preferencesMap;
	public final static String kFilename = "preferences.ini";
	
	/**
	 * Pop up the dialog box to configure and retrieve the preferences.
	 * To ensure that it actually worked, before getting out the
	 * information with the get method, always check whether this
	 * returns true.
	 * @returns true if the dialog returned successfully with preferences.   
	 */
	public boolean showDialog(String gamePrefix)
	{
		JFrame frame = new JFrame("Preferences Dialog");
		// This frame only owns the dialog and is never shown.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Ini iniData = openPreferences(gamePrefix.toLowerCase()); 
		if (iniData == null)
			return false;
		PreferencesDialog preferencesDialog = 
			new PreferencesDialog(frame, gamePrefix, iniData);
		
		//Show user selection dialog.
		preferencesDialog.pack();
		// The dialog is modal, so this call blocks until Done or a window close hides it.
		preferencesDialog.setVisible(true);   // pause here while displayed
		
		//See what user selected (if anything) from dialog.
		preferencesMap = preferencesDialog.getPreferences();
		preferencesDialog.dispose();
		frame.dispose();
		// A null map means the window was closed without pressing Done.
		if (preferencesMap != null)
		{
			return true;
		}
		return false;
	}
	
	public String toString()
	{
		return preferencesMap.toString();
	}
	
	/**
	 * Return the string value associated with the entry for that
	 * section/key preference.
	 * @param key - name of section     
	 * @return value of that key
	 * Use the PreferencesDialog.getPreferences() to get the Map
	 * of the selected preferences, and just use its hashMap.get()
	 * method directly.
	 */
	public String get(String key)
	{
		// Valid only after showDialog returned true, since the map is null before that.
		return preferencesMap.get(key);
	}
	
	/**
	 * Internal method to open up the file and return the data in the file
	 * connected to the INI file.
	 * @param gamePrefix
	 * @return the connected preference file
	 */
	private Ini openPreferences(String gamePrefix)
	{
		// For example, "mines/preferences.ini" relative to the working directory. The prefix
		// arrives already lowercased.
		String filename = gamePrefix + System.getProperty("file.separator") + kFilename;
		FileReader fr;
		try
		{
			fr = new FileReader(filename);
		} 
		catch (FileNotFoundException ex)
		{
			JOptionPane.showMessageDialog(null,
					gamePrefix + "/" + kFilename + " file not found",
					"Oops",
					JOptionPane.INFORMATION_MESSAGE);
			return null;
		}
		try (fr)
		{
			return new Ini(fr);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	public static void main(String[] args)
	{
		Preferences app = new Preferences();
		app.showDialog("Mines");
	}

}
