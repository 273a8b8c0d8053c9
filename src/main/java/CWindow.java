/*
 * A window base that animates a rectangle between a point and its full size. _Create sets the size
 * and colour and leaves the window closed. _Open records where to grow from and the final top-left
 * corner. Each frame, _Move steps m_nCount toward Def.WINDOW_COUNT or back toward 0 and changes
 * the mode when an end is reached. _Draw then interpolates the rectangle from m_nCount and fills
 * the background and frame. Subclasses override Run to call _Move, then _Draw, then draw their
 * content only when _Move returns true. Flag 2 from CFlag selects the grey frame.
 */
import java.awt.Color;

//==================================================
//
//		ウィンドウ基底クラス
//
//		Grows from a point to its full rectangle in Def.WINDOW_COUNT frames and shrinks the
//		same way. Run() is called every frame by CWinEntry.RunWindow.
//
//==================================================
class CWindow extends CFlag
{
	// m_nMode
	static final int	WMODE_CLOSE		= 0;		// 閉じている(アイコン化も含む)
	static final int	WMODE_OPEN		= 1;		// オープン中
	static final int	WMODE_STAY		= 2;		// 完全に開いている
	static final int	WMODE_CLOSING	= 3;		// クローズ中
	static final int	WMODE_ICONIC	= 4;		// アイコン化中

	// 属性
	static final int	ATTR_FRAME		= 2;		// 枠を描く

	// 無効時の枠の色
	static final Color	DISABLED_FRAME	= Def.GetColor( Def.MESSCOLOR_WHITE_D );

	/**
	 * Public, so outside code can read and also set the mode directly.
	 */
	public int			m_nMode = WMODE_CLOSE;

	private CWinEntry	m_Parent;
	private Color		m_BGColor;
	private int			m_nWidth;
	private int			m_nHeight;
	private int			m_nAttr;
	private int			m_nXPos;					// 開いた時の左上
	private int			m_nYPos;
	private int			m_nOrgX;					// オープン元(アイコン化先)
	private int			m_nOrgY;
	private int			m_nCount;					// 0(点)〜Def.WINDOW_COUNT(全体)

	//--------------------------------------------------
	//		作成
	//--------------------------------------------------
	public void _Create( CWinEntry parent, Color bg, int width, int height, int attr )
	{
		m_Parent = parent;
		m_BGColor = bg;
		m_nWidth = width;
		m_nHeight = height;
		m_nAttr = attr;
		// Calling this again resets an open window to closed with no animation.
		m_nMode = WMODE_CLOSE;
		m_nCount = 0;
	}

	//--------------------------------------------------
	//		オープン開始 (ox,oy)から左上(x,y)の全体へ広がる
	//--------------------------------------------------
	public void _Open( int ox, int oy, int x, int y )
	{
		m_nOrgX = ox;
		m_nOrgY = oy;
		m_nXPos = x;
		m_nYPos = y;
		// Reopening always restarts from a point, even if the window was already open or halfway
		// through closing.
		m_nCount = 0;
		m_nMode = WMODE_OPEN;
	}

	//--------------------------------------------------
	//		クローズ開始 (中心へ縮む)
	//--------------------------------------------------
	public void _Close()
	{
		if ( m_nMode == WMODE_CLOSE ) return;
		// Closing starts from the current m_nCount, so a window caught halfway open shrinks from
		// its current size.
		m_nMode = WMODE_CLOSING;
	}

	//--------------------------------------------------
	//		アイコン化開始 (オープン元へ縮む)
	//--------------------------------------------------
	public void _Iconic()
	{
		// Iconifying reuses the opening anchor, so the window shrinks back to where it opened
		// from.
		if ( m_nMode == WMODE_CLOSE ) return;
		m_nMode = WMODE_ICONIC;
	}

	//--------------------------------------------------
	//		即座に閉じる
	//--------------------------------------------------
	public void Close2()
	{
		m_nMode = WMODE_CLOSE;
		// Closes at once with no animation, so IsMove is already false on the next check.
		m_nCount = 0;
	}

	//--------------------------------------------------
	//		1フレーム進める 完全に開いている時だけtrue
	//--------------------------------------------------
	public boolean _Move()
	{
		switch ( m_nMode ) {
		case WMODE_OPEN:
			// Opening takes Def.WINDOW_COUNT calls from 0. The call that reaches the full count
			// also returns true. Shrinking from full size takes the same number of calls.
			if ( ++m_nCount >= Def.WINDOW_COUNT ) {
				m_nCount = Def.WINDOW_COUNT;
				m_nMode = WMODE_STAY;
			}
			break;
		case WMODE_CLOSING:
		case WMODE_ICONIC:
			if ( --m_nCount <= 0 ) {
				m_nCount = 0;
				m_nMode = WMODE_CLOSE;
			}
			break;
		}
		// Returns true from the same frame the mode becomes STAY.
		return ( m_nMode == WMODE_STAY );
	}

	//--------------------------------------------------
	//		背景と枠の描画 (現在の大きさで)
	//--------------------------------------------------
	public void _Draw()
	{
		if ( m_nMode == WMODE_CLOSE ) return;

		int px, py;
		// Opening and iconifying use the open origin; a close shrinks to the centre.
		if ( m_nMode == WMODE_CLOSING ) {
			// A close shrinks toward the centre of the full rectangle. Opening and iconifying use
			// the point given to _Open.
			px = m_nXPos + m_nWidth / 2;
			py = m_nYPos + m_nHeight / 2;
		}
		else {
			px = m_nOrgX;
			py = m_nOrgY;
		}
		int n = Def.WINDOW_COUNT;
		// Linear interpolation toward the anchor. With anchor (100,100), top-left (40,60) and
		// m_nCount at half of N, x = 70, y = 80 and the width is half. With the centre as the
		// anchor the rectangle stays centred, and integer division rounds toward the anchor.
		int x = px + ( m_nXPos - px ) * m_nCount / n;
		int y = py + ( m_nYPos - py ) * m_nCount / n;
		int w = m_nWidth * m_nCount / n;
		int h = m_nHeight * m_nCount / n;
		// Nothing is drawn at count 0, or when truncation leaves no width or height.
		if ( w <= 0 || h <= 0 ) return;

		m_Parent.SetColor( m_BGColor );
		m_Parent.FillRect( x, y, w, h );

		if ( ( m_nAttr & ATTR_FRAME ) != 0 ) {
			int f = Def.WINDOW_FRAME_SIZE;
			// Flag 2 is the disabled look: a grey frame.
			m_Parent.SetColor( GetFlag( 2 ) ? DISABLED_FRAME : Def.GetColor( Def.MESSCOLOR_WHITE ) );
			// The four frame bars are drawn inside the current rectangle, so the frame shrinks
			// along with the window.
			m_Parent.FillRect( x, y, w, f );
			m_Parent.FillRect( x, y + h - f, w, f );
			m_Parent.FillRect( x, y, f, h );
			m_Parent.FillRect( x + w - f, y, f, h );
		}
	}

	//--------------------------------------------------
	//		毎フレームの処理 (派生クラスで上書き)
	//--------------------------------------------------
	public void Run()
	{
		_Move();
		_Draw();
	}

	//--------------------------------------------------
	//		状態
	//--------------------------------------------------
	public boolean IsOpen()
	{
		// True while opening, fully open, closing or iconifying.
		return ( m_nMode != WMODE_CLOSE );
	}

	public boolean IsOpen2()
	{
		return ( m_nMode == WMODE_STAY );
	}

	public boolean IsMove()
	{
		return ( m_nMode == WMODE_OPEN || m_nMode == WMODE_CLOSING || m_nMode == WMODE_ICONIC );
	}

	//--------------------------------------------------
	//		位置と大きさ
	//--------------------------------------------------
	public int GetXPos()
	{
		return m_nXPos;
	}

	public int GetYPos()
	{
		return m_nYPos;
	}

	// Window-local y of text line 'line': 8 px margin, then 24 px per line (16 text + 8).
	public int GetYPos( int line )
	{
		return Def.MESS_ADDY + line * ( Def.MESS_FONT_SIZE + Def.MESS_ADDY );
	}

	public int GetWidth()
	{
		return m_nWidth;
	}

	public int GetHeight()
	{
		return m_nHeight;
	}

	public void SetBGColor( Color c )
	{
		m_BGColor = c;
	}

	//--------------------------------------------------
	//		文字描画 (ウィンドウ内座標 yは上端)
	//--------------------------------------------------
	public void DrawFont( int x, int y, String s, Color c, int size )
	{
		// Converts window-local coordinates to screen coordinates using the full-size top-left
		// corner, not the animated one.
		m_Parent.DrawFont( m_nXPos + x, m_nYPos + y, s, size, c );
	}
}
