/*
 * A pop-up list of text rows that follows the mouse: the row under the pointer becomes the
 * selection, a left click on a row returns its index and a right click returns -1. Create sizes
 * the window from the row count, OpenWindow starts the grow animation, and LoopFrame blocks,
 * driving the game through m_App.MainFrame, until a choice is made. Run is the per-frame hook
 * inherited from CWindow; it draws the rows only once the window is fully open.
 */
import java.awt.Color;

//==================================================
//
//		メニューウィンドウ
//
//		Items are text lines; the item under the mouse is selected. Flag 1 keeps the menu
//		open after a choice, flag 2 draws it disabled.
//
//==================================================
class CMenuWindow extends CWindow
{
	static final int	MENU_WIDTH		= 160;			// 8文字まで
	static final int	ITEM_XPOS		= 16;
	/**
	 * Height of one row. The window height, the hit test and the highlight band all step by this
	 * value.
	 */
	static final int	ITEM_PITCH		= Def.MESS_FONT_SIZE + Def.MESS_ADDY;
	/**
	 * Half the margin above the first row, so the highlight band, which is ITEM_PITCH high, leaves
	 * half a margin above and below each row's text.
	 */
	static final int	ITEM_TOP		= Def.MESS_ADDY / 2;		// 選択枠の上端
	static final Color	SELECT_COLOR	= Def.GetColor( Def.MESSCOLOR_CYAN_D );

	private ARpg		m_App;
	private String[]	m_astrText = new String[0];
	/**
	 * Row drawn highlighted. SetSelectNo can preset it before LoopFrame, and hovering changes it.
	 */
	private int			m_nSelect;
	/**
	 * Only SeOn writes this field, and Create does not clear it.
	 */
	private boolean		m_bSe;							// 選択音を鳴らす

	//--------------------------------------------------
	//		作成
	//--------------------------------------------------
	public void Create( ARpg parent, int itemCount )
	{
		m_App = parent;
		m_astrText = new String[itemCount];
		for ( int i = 0; i < itemCount; i++ ) m_astrText[i] = "";
		m_nSelect = 0;
		// Height is one top margin plus one pitch per row, so the last highlight band ends half a
		// margin above the bottom edge.
		_Create( parent, Vari.m_WinColor, MENU_WIDTH,
				 Def.MESS_ADDY + itemCount * ITEM_PITCH, ATTR_FRAME );
	}

	public void SetMenuText( int index, String text )
	{
		m_astrText[index] = text;
	}

	public void SetSelectNo( int index )
	{
		m_nSelect = index;
	}

	public void SeOn()
	{
		m_bSe = true;
	}

	//--------------------------------------------------
	//		左上(x,y)に開く
	//--------------------------------------------------
	public void OpenWindow( int x, int y )
	{
		// The window grows from the centre of the rectangle whose top-left corner is (x,y).
		_Open( x + GetWidth() / 2, y + GetHeight() / 2, x, y );
	}

	public void CloseWindow()
	{
		_Close();
	}

	//--------------------------------------------------
	//		マウス下の項目 (なければ-1)
	//--------------------------------------------------
	public int GetMouseItem()
	{
		int mx = m_App.m_nMouseX - GetXPos();
		// Rows are measured from ITEM_TOP, so the clickable area of a row matches its highlight
		// band.
		int my = m_App.m_nMouseY - GetYPos() - ITEM_TOP;

		// The my < 0 test must come before the division: integer division truncates toward zero,
		// so any my from -1 down to -(ITEM_PITCH-1) would otherwise give row 0.
		if ( mx < 0 || mx >= GetWidth() || my < 0 ) return -1;
		int n = my / ITEM_PITCH;
		if ( n >= m_astrText.length ) return -1;
		return n;
	}

	//--------------------------------------------------
	//		選択ループ 左クリックで項目番号、右クリックで-1
	//--------------------------------------------------
	public int LoopFrame()
	{
		int ret;

		// Clicks made before the menu came up are dropped.
		m_App.m_nMouseLeft = 0;
		m_App.m_nMouseRight = 0;

		for ( ;; ) {
			// Hover and clicks are only looked at while fully open. While the window is still
			// growing the loop only advances frames.
			if ( IsOpen2() ) {
				int n = GetMouseItem();
				if ( n != -1 && n != m_nSelect ) {
					m_nSelect = n;
					// The sound plays once for each change of row, not on every frame spent over a
					// row.
					if ( m_bSe ) m_App.PlaySe( Def.SE_SWITCH );
				}
				if ( m_App.m_nMouseLeft == 1 ) {
					// Marking the press as 2 keeps it from being seen again. A left click outside
					// every row is used up but does not end the loop.
					m_App.m_nMouseLeft = 2;
					if ( n != -1 ) {
						ret = n;
						break;
					}
				}
				if ( m_App.m_nMouseRight == 1 ) {
					m_App.m_nMouseRight = 2;
					ret = -1;
					break;
				}
			}
			m_App.MainFrame();
		}

		// Without flag 1 the menu closes itself; the caller runs the closing frames.
		if ( !GetFlag( 1 ) ) _Close();
		return ret;
	}

	//--------------------------------------------------
	//		項目の描画
	//--------------------------------------------------
	public void DrawDisplay()
	{
		// Flag 2 greys every row and skips the highlight, but LoopFrame still accepts clicks.
		boolean bDisabled = GetFlag( 2 );

		for ( int i = 0; i < m_astrText.length; i++ ) {
			Color c = Def.GetColor( Def.MESSCOLOR_WHITE );
			if ( bDisabled ) {
				c = Def.GetColor( Def.MESSCOLOR_WHITE_D );
			}
			else if ( i == m_nSelect ) {
				m_App.SetColor( SELECT_COLOR );
				// The band is inset by two frame widths on each side, so it never covers the frame
				// bars that CWindow._Draw paints.
				m_App.FillRect( GetXPos() + Def.WINDOW_FRAME_SIZE * 2,
								GetYPos() + ITEM_TOP + i * ITEM_PITCH,
								GetWidth() - Def.WINDOW_FRAME_SIZE * 4, ITEM_PITCH );
				c = Def.GetColor( Def.MESSCOLOR_YELLOW );
			}
			DrawFont( ITEM_XPOS, GetYPos( i ), m_astrText[i], c, Def.MESS_FONT_SIZE );
		}
	}

	public void Run()
	{
		boolean bFullOpen = _Move();
		_Draw();
		// The rows are hidden while the window grows or shrinks, since their positions only fit
		// the full-size rectangle.
		if ( bFullOpen ) DrawDisplay();
	}
}
