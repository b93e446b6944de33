package gridgame;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A cell renderer class capable of rendering both text
 * and images (actually, ImageIcons).
 * Has special support for highlighting the 'selected' cell
 * using italics.
 * 
 */
public final class GridCellRenderer extends DefaultTableCellRenderer
{
	/**
	 * Shared image lookup; image cells name a key in this map rather than a file.
	 */
	private GridImages images;

	/**
	 * Constructor for GridCellRenderer.
	 */
	public GridCellRenderer(GridImages images)
	{
		super();
		this.images = images;
	}

	/**
	 * Overridden from DefaultTableCellRenderer to set a table cell's
	 * text or icon, based on the RenderDescriptor it returns.
	 *  
	 * @see javax.swing.table.DefaultTableCellRenderer#setValue(Object)
	 */
	public void setValue(Object value)
	{
		assert value != null : "Cell has null value";

		// The renderer component is reused for every cell, so icon and text are cleared first and
		// nothing carries over from the previous cell.
		setHorizontalAlignment(JLabel.CENTER);
		setIcon(null);
		setText(null);
		Renderable p = (Renderable) value;

		if (p == null)
		{
			setText("null");
		}
		else
		{
			// A null descriptor leaves the cell blank.
			RenderDescriptor rd = p.getRenderDescriptor();
			if (rd != null)
			{
				if (rd.isImage)
				{
					// A name with no stored image logs a message and renders the cell with no
					// icon.
					ImageIcon icon = images.getImage(rd.text);
					if (icon == null)
					{
						System.err.println("getImage(" + rd.text + ") returned null in " + this.getClass());
					}
					setIcon(icon);
				}
				else
				{
					setText(renderText(rd));
				}
			}
		}
	}

	/**
	 * Given the text & render descriptor stored in the cell, format it
	 * appropriately according to the 'strong", "inverse", "selected" and
	 * "disabled" render descriptors.  (Those codes currently work only with
	 * a cell containing text, since all Icons are the same font size.)
	 * The trick is that the HTML text must be wrapped inside HTML <HTML>...</HTML>
	 * tags for the browser to interpret it correctly.  The returned string has
	 * the correct <HTML> header and trailer.  Any colors or styles are stored
	 * inside the <HTML> tags.
	 * 
	 * @param rd
	 * @return correct html text wrapped up inside <html> tags, with color &
	 * style attributes where appropriate. 
	 */
	private String renderText(RenderDescriptor rd)
	{
		// First, add style attributes inside the string
		String result = rd.text;
		// Tags nest in the order they are applied, so bold is innermost and gray is outermost. For
		// example, "7" that is strong and disabled becomes <FONT color="GRAY"><B>7</B></FONT>
		// inside the <HTML><BIG><BIG> wrapper.
		if (rd.isStrong)
		{
			result = "<B>" + result + "</B>";
		}
		// Since we're making the default select/hilight rendering white
		// on black, then apply some reverse tags where needed.
		if (rd.isInverse)
		{
			result = "<FONT color=\"WHITE\">" + result + "</FONT>";
		}
		if (rd.isSelected)
		{
			result = "<I>" + result + "</I>";
		}
		if (rd.isDisabled)
		{
			result = "<FONT color=\"GRAY\">" + result + "</FONT>";
		}

		// Enlarge the text for readability.
		// n.b.: <BIG> tags MUST be inside <html> tags to work.
		// Also, Setting the font size MUST go inside the <html> tags as well
		return "<HTML><BIG><BIG>" + result + "</BIG></BIG></HTML>";
	}

}
