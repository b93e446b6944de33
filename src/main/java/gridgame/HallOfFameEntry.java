package gridgame;

import java.io.Serializable;

/**
 * This is a bucket that stores a pair of items -- a score, and the name of the
 * player that earned it.  In addition, the HallOfFameEntry knows how to 
 * compare itself to other HallOfFameEntry objects.
 *
 * The item has to implement the Comparable and Serializable.   Derived objects
 * from here will not need to do anything extra.
 *
 */
public class HallOfFameEntry<E extends Comparable<E> & Serializable> 
implements Comparable<HallOfFameEntry<E>>, Serializable
{
	/** the best score of this player */
	private E item;
	/** the name of the player earning the score */
	private String name;

	/** Constructor for HFE objects
	 * 
	 */
	public HallOfFameEntry(E item, String name)
	{
		this.item = item;
		this.name = name;
	}

	/**
	 * Comparing the same classes and types.  Only the items are
	 * compared; names are ignored.
	 * @param another
	 * @return based on the item's method
	 */
	public int compareTo(HallOfFameEntry<E> another)
	{
		// Names are ignored, so equal scores compare as 0. The stable Collections.sort then keeps
		// their existing order.
		return item.compareTo(another.item);
	}
	
	/**
	 * Format a line to display in the hall of fame.  Pad it with
	 * a bit of white space for readability.  The first column is
	 * 10 wide, and the second 20 wide, and left-justified
	 * 
	 * @returns the formatted string
	 */
	public String toString()
	{
		// For example, item 42 with name "Pat" gives eight spaces, "42", four spaces, then "Pat"
		// padded to 20 characters.
		return String.format("%10s    %-20s", item.toString(), name);
	}
}
