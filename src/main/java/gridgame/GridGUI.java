package gridgame;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Observable;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A generic, reusable GridGUI object.  It displays any supplied GridGame using
 * JFrame window and a JTable.  Specifics of the game are encapsulated
 * in the GridBoard object. GridGUI is an Observer of the GridGame
 * and knows when to refresh the window to reflect changes in the 
 * underlying GridGame model.
 *  
 */
public class GridGUI extends JFrame implements GridView
{
	private String gamePrefix; // 'prefix' of the game, such as "Mines"
	/**
	 * This is an image key, not a file name. GridImages strips the "background" prefix and the
	 * extension, so a file such as backgroundbkgd.png is stored under this key.
	 */
	public static final String kDefaultBackgroundName = "bkgd";

	//
	// Instance variables
	private GridGame gameModel;
	private GridImages gridImages;
	private JTable table;
	@SuppressWarnings("unused")
	private List<Action> actionList = null;
	private JMenuBar menuBar;
	private JMenu mnuGame;
	private JMenu mnuEdit;
	@SuppressWarnings("unused")
	private JMenuItem[] mnuItems;
	/**
	 * Both are set by adjustColumnWidths from the first cell's preferred size. Row height and
	 * right-click cell lookup depend on them.
	 */
	private int cellHeight;
	private int cellWidth;
	private ImageIcon background = null;

	//
	// Constructor and methods
	//

	/**
	 * Constructor for the GridGUI object - provide a descriptive title,
	 * say, as in a caption for the window, and a GridGame for the GridGUI 
	 * to represent.  The GridGame must already have been created, and initialized.
	 */
	public GridGUI(String name, GridGame game)
	{
		super(name);
		gameModel = game;
		gamePrefix = name;
		try
		{
			// Set before createUI builds any component so every component picks up this look and
			// feel. On failure the default is kept and the error is only printed.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception ex)
		{
			System.err.println(ex);
		}
	}

	//
	// Methods overridden from GridView.
	//

	/**
	 * An overridable method from GridView used to define the user interface
	 * for the game.  Call the 'setVisible(true)' method after completing 
	 * the GUI initialization.
	 * @see  gridgame.GridView#createUI()
	 */
	public void createUI()
	{
		// The game must already be initialized, since the board is taken from it once here and the
		// JTable keeps it as its model.
		GridBoard myBoard = gameModel.getBoardToView();
		setTitle(gamePrefix + " - board " + gameModel.getGame());

		// Preload any images defined for this domain.
		gridImages = GridImages.createInstance(gamePrefix);

		table = new JTable(myBoard) {
			public Component prepareRenderer( TableCellRenderer renderer,
					int row,
					int column)
			{
				Component c = super.prepareRenderer(renderer, row, column);

				// Make all of the Components in the table transparent, this way
				// the paint method of the JTable will be called for all cells and
				// the table's background will be painted each time.
				if (c instanceof JComponent)
				{
					((JComponent) c).setOpaque(false);
				}

				return c;
			}
			public void paint(Graphics g)
			{
				if (background != null)
				{
					// Drawn unscaled at the top-left before the cells. The cells are made
					// non-opaque, so it shows through them.
					g.drawImage(background.getImage(), 0, 0, null, null);
				}
				super.paint(g);

			}
		};

		// Register a renderer for Renderable cells.
		GridCellRenderer myRenderer = new GridCellRenderer(gridImages);
		table.setDefaultRenderer(
				Renderable.class,
				myRenderer);

		// build the menubar menus
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
		menuBar = new JMenuBar();
		mnuGame = new JMenu("Game");
		menuBar.add(mnuGame);
		// add commands supplied by the GridGame
		if (gameModel.getMenuActions() != null)
		{
			for (Action act: gameModel.getMenuActions())
			{
				JMenuItem item = new JMenuItem(act);
				// Menu items show text only, even when the Action carries an icon.
				item.setIcon(null);
				mnuGame.add(item);
			}
		}
		mnuEdit = new JMenu("Edit");
		JMenuItem mnuPrefs = new JMenuItem("Preferences");
		mnuPrefs.setMnemonic('P');
		mnuPrefs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.ALT_MASK));
		mnuPrefs.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Preferences appPrefs = new Preferences();
				// Only acts when the dialog ended with Done. setPreferences restarts the game,
				// which can change the board size, so the table is refreshed, the columns
				// re-measured and the window repacked.
				if (appPrefs.showDialog(gamePrefix))
				{
					gameModel.setPreferences(appPrefs);
					myBoard.fireTableChanged(null);
					adjustColumnWidths(myBoard.getColumnCount());
					pack();
				}
			}
		});
		mnuEdit.add(mnuPrefs);
		menuBar.add(mnuEdit);
		setJMenuBar(menuBar);
		
		// Create a status pane, if the GUI has a Status to see
		JPanel statusPane = new JPanel();
		if (gameModel.getStatusToView() != null)
		{
			statusPane.add(gameModel.getStatusToView());
		}
		statusPane.setAlignmentX(JPanel.CENTER_ALIGNMENT);
		getContentPane().add(statusPane);

		// initialize table's cell dimensions & everything else
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setCellSelectionEnabled(true);
		// Must run before setRowHeight, because this call is what computes cellHeight.
		adjustColumnWidths(myBoard.getColumnCount());
		table.setRowHeight(cellHeight);
		// set the default background image
		setBackground(kDefaultBackgroundName);
		table.setOpaque(false);
		table.setShowGrid(false);
		table.setAlignmentX(JTable.CENTER_ALIGNMENT);

		getContentPane().add(table);

		// listen for any key presses, and see what they want
		if (gameModel.getKeyAdapter() != null)
		{
			// Only added when the game supplies an adapter. The adapter is fetched again on each
			// press.
			table.addKeyListener(new KeyAdapter()
			{
				public void keyPressed(KeyEvent e)
				{
					int keyCode = e.getKeyCode();
					switch (keyCode)
					{
					case KeyEvent.VK_UP:
						gameModel.getKeyAdapter().processUp();
						break;
					case KeyEvent.VK_DOWN:
						gameModel.getKeyAdapter().processDown();
						break;
					case KeyEvent.VK_LEFT:
						gameModel.getKeyAdapter().processLeft();
						break;
					case KeyEvent.VK_RIGHT:
						gameModel.getKeyAdapter().processRight();
						break;
					}
				}

				public void keyReleased(KeyEvent event)
				{ /* ignore */
				}

				public void keyTyped(KeyEvent event)
				{ /* ignore */
				}
			});
		}

		// Create listener to respond to mouse clicks
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent ev)
			{
				int row, col;
				// Left clicks use the table selection, which the mouse press before this release
				// has already moved to the clicked cell.
				col = table.getSelectedColumn();
				row = table.getSelectedRow();
				if (SwingUtilities.isLeftMouseButton(ev))
				{ // is left button
					gameModel.makeMove(row, col); // do this to this row
				}
				if (SwingUtilities.isRightMouseButton(ev))
				{ // is right button
					// Right clicks are mapped from pixel position instead. For example, y = 70
					// with cellHeight 32 gives row 2.
					row = (int) (ev.getPoint().getY() / cellHeight);
					col = (int) (ev.getPoint().getX() / cellWidth);
					gameModel.handleRightClick(row, col);
				}
			}
		});

		// Exit the application when the window is closed
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// Closing the window ends the whole JVM.
				System.exit(0);
			}
		});
		
		pack();
		// The table needs focus so arrow keys reach its key listener.
		table.requestFocus();
	}

	/**
	 * Compute best column widths based on first element
	 * @param columnCount
	 */
	private void adjustColumnWidths(int columnCount)
	{
		// compute best column width from first column, first row
		TableCellRenderer rend = table.getCellRenderer(0, 0);
		// Every column is fixed to the width of cell (0,0), which assumes uniform cells. The board
		// needs at least one row and one column.
		Component comp =
				rend.getTableCellRendererComponent(table, table.getValueAt(0, 0),
						false, false, 0, 0);
		cellWidth = comp.getPreferredSize().width;
		cellHeight = comp.getPreferredSize().height;

		// adjust all the column widths
		for (int i = 0; i < columnCount; i++)
		{
			TableColumn column = table.getColumnModel().getColumn(i);
			column.setMaxWidth(cellWidth);
			column.setMinWidth(cellWidth);
			// Again, since a maximum below the old minimum (15 by default) was raised to it.
			column.setMaxWidth(cellWidth);
		}
	}

	private void setBackground(String bkgdname)
	{
		// An unknown name gives null, and paint then draws no background.
		background = gridImages.getImage(bkgdname);
	}
	
	/* (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable obs, Object obj)
	{
		// A String argument names a new background image and an Integer is a new board number for
		// the title. Any argument triggers a revalidate and repaint.
		if (obj instanceof String)
		{
			setBackground((String) obj);
		}
		if (obj instanceof Integer)
		{
			setTitle(gamePrefix + " - board " + obj);
		}
		validate();
		repaint();
	}

}
