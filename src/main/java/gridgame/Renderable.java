package gridgame;

/**
 * This needs to be implemented by the model's cell objects that 
 * want to give other objects the ability to see and render the cell.
 * All such renderers must know the representation of a cell, but they
 * don't know *where's* the cell.  Use the row and column parameters
 * to a getValueAt() to find the cell's actual row, col position in the
 * grid.
 *
 */
public interface Renderable
{
	/**
	 * Return the Renderable object's specific type (as text or
	 * as the name of an image file).  The actual value is intended 
	 * to be sacred and constant, so the object which uses this 
	 * renderable object labels always carries around the "true" value
	 * for the backend processes in its own JTable cells.
	 * 
	 * @return the descriptor telling how to render this cell
	 */
	public RenderDescriptor getRenderDescriptor();
}
