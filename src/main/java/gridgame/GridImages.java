package gridgame;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;

/**
 * The trick here is to make this a singleton class, that loads
 * itself, and the images once.  Note that the Renderable object
 * returned from the GridBoard model simply needs to implement
 * a String that is the name of a valid Image for the domain.
 * 
 * This object is a Singleton class that maintains its directory
 * and the hashmap connecting each string to its corresponding
 * image.
 * 
 */
public final class GridImages
{
	// hold the one and only instance
	private static GridImages instance = null;
	private HashMap<String,ImageIcon> imageMap = new HashMap<String,ImageIcon>();
	// use for image lookup on the (single) image directory
	public final static String kImageDir = "Images";
	public final static String kBackgroundPrefix = "background";
	public final static String kPiecePrefix = "piece";
	// list to iterate over when loading into hashmap
	public final static String[] kImagePrefixes = {kBackgroundPrefix, kPiecePrefix};
	/**
	 * The trailing separator lets file names be appended directly.
	 */
	private final String imagePath = kImageDir + System.getProperty("file.separator");

	/**
	 * Return the single instance of GridImages, creating it
	 * on first use (later calls reuse the existing one).
	 */
	public static GridImages createInstance(String gamePrefix)
	{
		// The first caller's prefix decides the image directory. Later calls return the same
		// images whatever prefix they pass.
		if (instance == null)
		{
			instance = new GridImages(gamePrefix);
		}
		return instance;
	}

	/**
	 * Fetch the named image (eventually, either as a "backdrop" or
	 * as a "piece"
	 * @param name
	 * @return the image, or null if none is stored under that name
	 */
	public ImageIcon getImage(String name)
	{
		return imageMap.get(name);
	}

	/**
	 * Constructor for the GridImages, which loads and stores in a 
	 * hash table images with the specified names and their greyed
	 * out counterparts.
	 * This may have to be made even more general so that each game's
	 *  GridImages determines the list of prefixes for use (i.e., right
	 * now, BINGO and MINES are ok, but when a fancier game comes along...)
	 */
	private GridImages(String prefix)
	{
		ImageIcon current = null;
		// select the directory for a particular game (determined by 'prefix')
		String dirPath = prefix.toLowerCase() + 
		                 System.getProperty("file.separator") + imagePath;
		// For example, prefix "Mines" gives mines/Images/ relative to the working directory.
		File dir = new File(dirPath);

		for (String pre : kImagePrefixes)
		{
			// load the list of files starting with this prefix
			FilenameFilter prefixFilter = new NameStartFilter(pre);
			// File.list returns null when the directory is missing or unreadable. A directory with
			// no matching names gives an empty array and no message.
			String[] fileNames = dir.list(prefixFilter);
			if (fileNames == null)
			{
				System.err.println("GridImages found no files with prefix '"
						+ pre + "' in folder: " + dirPath);
			}
			else
			{
				for (String filename : fileNames)
				{
					// load each picture of the prefix
					String filepath = dirPath + filename;
					current = new ImageIcon(filepath);
					// first, take out the filename's extension
					filename = removeExtension(filename);
					// then trim off the prefix from the rest of the filename
					filename = filename.substring(pre.length());
					// store the image and its greyed (or dimmed) sibling
					imageMap.put(filename, current);
					// For example, piecebomb.png is stored as "bomb" with a gray copy as
					// "fadedbomb". Names that match after the prefix is removed overwrite earlier
					// ones, and pieces load after backgrounds.
					imageMap.put("faded" + filename,
							new ImageIcon(GrayFilter.createDisabledImage(current.getImage())));
				}
			} // if we found some images to process
		} // for each

	}

	/**
	 * @param filename
	 * @return filename with extension trimmed off.
	 */
	private String removeExtension(String filename)
	{
		// Only the last extension is removed, so "x.y.png" becomes "x.y". A name without a dot is
		// returned whole.
		int extensionIndex = filename.lastIndexOf(".");
		if (extensionIndex == -1)
			return filename;
		else
			return filename.substring(0, extensionIndex);
	}

	/**
	 * A class to filter filenames (and directories) to a particular
	 * prefix, to avoid random crap in the directory being treated
	 * as actual images for the application.
	 * 
	 * A generic piece of code.
	 */
	class NameStartFilter implements FilenameFilter
	{
		private String phrase;

		public NameStartFilter(String phrase)
		{
			this.phrase = phrase;
		}
		public boolean accept(File dir, String name)
		{
			// Case-sensitive match that also accepts directories whose names start with the
			// phrase.
			return name.startsWith(phrase);
		}
	}
}
