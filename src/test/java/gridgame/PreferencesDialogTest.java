/*
 * Tests PreferencesDialog built from ini text with two sections of two keys each. Pressing its
 * button picks the first value of every section, while closing the window leaves getPreferences
 * null.
 */
package gridgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.WindowEvent;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;

import org.ini4j.Ini;
import org.junit.Test;

public class PreferencesDialogTest
{
	private PreferencesDialog createDialog() throws Exception
	{
		// Small and Easy come first in their sections, so 6 and 1 are the expected choices.
		Ini ini = new Ini(new StringReader("[Size]\nSmall = 6\nLarge = 9\n[Level]\nEasy = 1\nHard = 2\n"));
		return new PreferencesDialog(null, "Mines", ini);
	}

	@Test
	public void doneGivesFirstValueOfEachSection() throws Exception
	{
		PreferencesDialog dialog = createDialog();
		((JButton) dialog.getContentPane().getComponent(1)).doClick();
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("Size", "6");
		expected.put("Level", "1");
		assertEquals(expected, dialog.getPreferences());
		dialog.dispose();
	}

	@Test
	public void closingTheWindowChoosesNothing() throws Exception
	{
		PreferencesDialog dialog = createDialog();
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		assertNull(dialog.getPreferences());
		dialog.dispose();
	}
}
