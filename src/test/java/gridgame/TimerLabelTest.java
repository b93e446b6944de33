/*
 * Drives a TimerLabel by calling its updateTime tick by hand. It checks that a tick while paused
 * does not count, that two seconds run down to an expired 0:00, and that restart returns to the
 * start value.
 */
package gridgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class TimerLabelTest
{
	/**
	 * Runs on the event thread, so the label's own Swing timer cannot tick in between.
	 */
	@Test
	public void countsDownToZeroPausesAndRestarts() throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			TimerLabel label = new TimerLabel(2);
			TimerLabel.updateTime tick = label.new updateTime();
			tick.actionPerformed(null);
			label.pause();
			tick.actionPerformed(null);
			assertEquals(1, label.value());
			label.resume();
			tick.actionPerformed(null);
			tick.actionPerformed(null);
			assertTrue(label.isExpired());
			assertEquals("0:00", label.getText());
			label.restart();
			assertEquals(2, label.value());
			// 125 seconds is 2 minutes and 5 seconds.
			assertEquals("2:05", new TimerLabel(125).getFormattedTime());
		});
	}
}
