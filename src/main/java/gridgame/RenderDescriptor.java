package gridgame;

/**
 * A cell entry points to an object that can be rendered as text or
 * as an image.  If text, it can be rendered conditionally in strong, or
 * in a special version of background or foreground, according to certain
 * rules.
 *
 */
public final class RenderDescriptor
{
	/**
	 * All flags default to false. The text field is the display string, or the image key when
	 * isImage is set.
	 */
	public boolean isImage = false; // or text
	public String text;				// text or image name
	public boolean isStrong = false;
	public boolean isSelected = false;
	public boolean isDisabled = false;
	public boolean isInverse = false;
}
