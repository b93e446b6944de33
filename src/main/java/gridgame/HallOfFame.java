package gridgame;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A sorted list of scores that is stored in a serialized file
 * (by default "halloffame.ser", optionally inside a directory).
 * 
 * It uses the concept of the 'serializable' Java interface so that you can just write
 * the HallOfFame to a handy file, and NOT worry about it getting manipulated.
 * In some dumb environments, you may not even see the file.
 * 
 * It is generic, which means that you can get a HallOfFame of a single data type, and 
 * the data items that go into the HallOfFame need only be comparable and serializable
 * 
 */
public class HallOfFame<E extends Comparable<E> & Serializable>
extends ArrayList<E>
{

	public final static String kDefaultFilename = "halloffame.ser";
	private String filename;	// child path stored inside directory
	/**
	 * Empty means the file sits directly in the working directory.
	 */
	private String directory = "";

	/**
	 * Construct an empty-ish Hall of Fame
	 */
	public HallOfFame()
	{
		super();
		filename = kDefaultFilename;
		load();
	}

	/**
	 * Construct an empty-ish Hall of Fame, and then load and overlay any scores
	 * in the hall's store.
	 * @param prefix - the directory name, create it if it doesn't exist
	 */
	public HallOfFame(String prefix)
	{
		super();
		directory = prefix;
		filename = kDefaultFilename;
		load();
	}

	public void setFilename(String file)
	{
		this.filename = file;
		// Switching files discards the current entries and reloads them from the new path.
		load();
	}

	/** 
	 * Overridden method of ArrayList<E> -- first, read-in the hall's store.  Then,
	 * add the specified value to the Hall of Fame list itself.  Then, sort 
	 * all those values, and write all of them out during the store operation.
	 * @param item to add
	 * @return true if the value got in.
	 */
	@Override
	public boolean add(E item)
	{
		// The file is reloaded first, so entries saved by other HallOfFame instances are kept.
		// Anything held only in memory is replaced.
		load();
		boolean result = super.add(item);
		try	
		{
			// Sorted in ascending natural order. HallOfFameEntry compares only the score.
			Collections.sort(this);
		} 
		catch (ClassCastException ex)
		{
			System.out.println("Error trying to add item of different type to existing Hall of Fame.  "
					+ "Removing old items, keeping the new one.");
			// A stored entry whose score type differs from the new one fails comparison, so the
			// file is rewritten holding just the new entry.
			this.clear();
			result = super.add(item);
		}
		save();
		return result;
	}

	/**
	 * The limit must not be negative. A limit above the size shows every entry.
	 */
	public String getFormatted(int limit)
	{
		return buildDisplay(limit, "\n");
	}

	/**
	 * Format the list of scores that are attached to this key.
	 * 
	 * @return String object containing all the scores from the file, for use
	 * in a single label or string returned for other use
	 */
	public String toString() 
	{
		return buildDisplay(size(), " ");
	}

	// Parameters:  how many to add, and what string to use as line-end
	private String buildDisplay(int displayLength, String eol)
	{
		StringBuilder sb = new StringBuilder();
		// don't run off end if there aren't that many entries
		if (displayLength > size())
			displayLength = size();
		for (E item : this.subList(0, displayLength))
		{
			sb.append(item.toString() + eol);
		}
		return sb.toString();
	}

	private String getPath()
	{
		String result = this.filename;
		if (this.directory.length() > 0)
			result = this.directory 
			+ System.getProperty("file.separator")
			+ result;
		return result;
	}

	/**
	 * Initialize this hall to whatever is in its file (if it exists).
	 */
	@SuppressWarnings("unchecked")
	private void load()
	{
		try 
		{
			// Cleared first so a missing or unreadable file leaves the hall empty rather than
			// keeping stale entries.
			clear();
			FileInputStream fileIn = new FileInputStream(getPath());
			// Closed on every path, also when the file is empty or holds another type.
			try (fileIn; ObjectInputStream in = new ObjectInputStream(fileIn))
			{
				// The file holds a whole serialized HallOfFame, as written by save.
				addAll((HallOfFame<E>) in.readObject());
			}
		}
		catch(FileNotFoundException ex)
		{
			System.out.println("Hall of Fame not found at "
					+ getPath() + ", creating a new directory: " + directory);
			// The directory is created so a later save can write into it. mkdir creates only one
			// level.
			new File(directory).mkdir();
		}		

		catch(IOException ex)
		{
			// Apparently, it doesn't like the data type in the file...
			// "java.io.StreamCorruptedException: invalid type code: ..." turns into
			// "java.io.IOException", which I'll catch here, 
			System.out.println("Error loading Hall of Fame from " 
					+ getPath() + ". Probable cause: "
					+ "Serialized data doesn't match type of this Hall.");
			clear();
			return;
		}		

		catch(ClassNotFoundException ex)
		{
			System.out.println("Serialization error");
			ex.printStackTrace();
			return;
		}
	}

	/**
	 * Store the Hall of Fame list in the Hall of Fame file.
	 */
	private void save()
	{
		try 
		{
			FileOutputStream fileOut = new FileOutputStream(getPath());
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			// The list itself is written, so every entry must be Serializable, which the bound on
			// E requires.
			out.writeObject(this);
			out.close();
			fileOut.close();
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}
	}

}
