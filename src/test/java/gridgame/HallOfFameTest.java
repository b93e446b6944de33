/*
 * Tests HallOfFame against files in a temporary folder. Entries added through one instance are
 * read back by a fresh instance on the same directory, sorted by score, and getFormatted returns
 * at most the requested number of lines.
 */
package gridgame;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HallOfFameTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void entriesComeBackSortedFromTheFile()
	{
		String dir = folder.getRoot().getPath();
		HallOfFame<HallOfFameEntry<Integer>> hall = new HallOfFame<HallOfFameEntry<Integer>>(dir);
		HallOfFameEntry<Integer> slow = new HallOfFameEntry<Integer>(30, "Cy");
		HallOfFameEntry<Integer> fast = new HallOfFameEntry<Integer>(10, "Al");
		HallOfFameEntry<Integer> middle = new HallOfFameEntry<Integer>(20, "Bo");
		hall.add(slow);
		hall.add(fast);
		hall.add(middle);

		// A separate instance on the same directory sees only what was written to the folder.
		HallOfFame<HallOfFameEntry<Integer>> reread = new HallOfFame<HallOfFameEntry<Integer>>(dir);
		assertEquals(fast + "\n" + middle + "\n", reread.getFormatted(2));
		assertEquals(fast + "\n" + middle + "\n" + slow + "\n", reread.getFormatted(10));
	}

	@Test
	public void scoreOfAnotherTypeReplacesTheEntries()
	{
		String dir = folder.getRoot().getPath();
		// The Integer entry is saved first; after a String score is added, the later read finds
		// only the String entry.
		new HallOfFame<HallOfFameEntry<Integer>>(dir).add(new HallOfFameEntry<Integer>(10, "Al"));
		HallOfFameEntry<String> word = new HallOfFameEntry<String>("fast", "Bo");
		new HallOfFame<HallOfFameEntry<String>>(dir).add(word);

		assertEquals(word + "\n", new HallOfFame<HallOfFameEntry<String>>(dir).getFormatted(10));
	}
}
