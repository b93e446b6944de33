/*
 * Checks that GridCellRenderer turns a strong, disabled text descriptor into enlarged grey bold
 * HTML, and that a null descriptor leaves both text and icon empty.
 */
package gridgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GridCellRendererTest
{
	@Test
	public void textCellsAreStyledAndNullDescriptorsLeftBlank()
	{
		GridCellRenderer renderer = new GridCellRenderer(null);
		RenderDescriptor rd = new RenderDescriptor();
		rd.text = "7";
		rd.isStrong = true;
		rd.isDisabled = true;
		// The cast lets a lambda serve as a Renderable that returns rd.
		renderer.setValue((Renderable) () -> rd);
		assertEquals("<HTML><BIG><BIG><FONT color=\"GRAY\"><B>7</B></FONT></BIG></BIG></HTML>",
				renderer.getText());

		renderer.setValue((Renderable) () -> null);
		assertNull(renderer.getText());
		assertNull(renderer.getIcon());
	}
}
