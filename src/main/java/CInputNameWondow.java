/*
 * Draws and hit-tests a name-entry window: the name so far, a grid of single-character cells from
 * m_strText, and delete and OK buttons. The whole layout comes from constants derived from the
 * table size, so GetMouseTarget and DrawDisplay map the same window coordinates to the same cell.
 * The caller turns each click into AddChar or DelChar through GetMouseTarget and reads the result
 * back with GetCount and GetName. Run handles the window frame and contents each tick.
 */
import java.awt.Color;

//==================================================
//
//		名前入力ウィンドウ
//
//		Shows the name so far, the character table as a grid, and the delete and OK
//		buttons. A name is NAME_LENGTH indices into m_strText.
//
//==================================================
class CInputNameWondow extends CWindow
{
	/**
	 * The name character table. Passwords store indices into it, so entries must never be
	 * reordered or removed; each entry is exactly one character.
	 */
	static String[] m_strText = {
		// 0..45
		"ア", "イ", "ウ", "エ", "オ", "カ", "キ", "ク", "ケ", "コ",
		"サ", "シ", "ス", "セ", "ソ", "タ", "チ", "ツ", "テ", "ト",
		"ナ", "ニ", "ヌ", "ネ", "ノ", "ハ", "ヒ", "フ", "ヘ", "ホ",
		"マ", "ミ", "ム", "メ", "モ", "ヤ", "ユ", "ヨ",
		"ラ", "リ", "ル", "レ", "ロ", "ワ", "ヲ", "ン",
		// 46..70
		"ガ", "ギ", "グ", "ゲ", "ゴ", "ザ", "ジ", "ズ", "ゼ", "ゾ",
		"ダ", "ヂ", "ヅ", "デ", "ド", "バ", "ビ", "ブ", "ベ", "ボ",
		"パ", "ピ", "プ", "ペ", "ポ",
		// 71..81
		"ァ", "ィ", "ゥ", "ェ", "ォ", "ッ", "ャ", "ュ", "ョ", "ヴ", "ー",
		// 82..107
		"Ａ", "Ｂ", "Ｃ", "Ｄ", "Ｅ", "Ｆ", "Ｇ", "Ｈ", "Ｉ", "Ｊ",
		"Ｋ", "Ｌ", "Ｍ", "Ｎ", "Ｏ", "Ｐ", "Ｑ", "Ｒ", "Ｓ", "Ｔ",
		"Ｕ", "Ｖ", "Ｗ", "Ｘ", "Ｙ", "Ｚ",
		// 108..117
		"　", "・", "！", "？", "＆", "＋", "－", "☆", "★", "＃",
		// 118..127
		"０", "１", "２", "３", "４", "５", "６", "７", "８", "９",
	};

	static final int	NAME_LENGTH		= 4;

	// ボタンID (GetMouseTarget)
	static final int	BTN_NONE		= -1;
	/**
	 * Button IDs are negative so they never clash with table indices; BTN_NONE is negative too, so
	 * a caller's n >= 0 test skips it.
	 */
	static final int	BTN_DEL			= -2;
	static final int	BTN_END			= -3;

	// 配置 (ウィンドウ内座標)
	static final int	COLUMNS			= 16;
	static final int	CELL_SIZE		= 24;
	static final int	GRID_XPOS		= 16;
	static final int	GRID_YPOS		= 40;
	/**
	 * This rounds up, so a partial last row still gets a row; the 128 entries give (128+15)/16 = 8
	 * rows.
	 */
	static final int	GRID_ROWS		= ( m_strText.length + COLUMNS - 1 ) / COLUMNS;
	static final int	NAME_XPOS		= 96;

	/**
	 * 16*2 + 16*24 = 416 pixels wide.
	 */
	static final int	WIN_WIDTH		= GRID_XPOS * 2 + COLUMNS * CELL_SIZE;
	/**
	 * The buttons sit 8 pixels below the grid: 40 + 8*24 + 8 = 240.
	 */
	static final int	BTN_YPOS		= GRID_YPOS + GRID_ROWS * CELL_SIZE + 8;
	static final int	BTN_WIDTH		= 64;
	static final int	BTN_HEIGHT		= 24;
	/**
	 * OK ends at the right margin, at 416-16-64 = 336; delete sits 8 pixels to its left, at 264.
	 */
	static final int	BTN_END_XPOS	= WIN_WIDTH - GRID_XPOS - BTN_WIDTH;
	static final int	BTN_DEL_XPOS	= BTN_END_XPOS - 8 - BTN_WIDTH;
	/**
	 * 240 + 24 + 8 = 272 pixels high.
	 */
	static final int	WIN_HEIGHT		= BTN_YPOS + BTN_HEIGHT + 8;

	static final Color	SELECT_COLOR	= Def.GetColor( Def.MESSCOLOR_CYAN_D );
	static final Color	DISABLED_COLOR	= Def.GetColor( Def.MESSCOLOR_WHITE_D );

	/**
	 * Only the first m_nCount entries matter; DelChar leaves the old index, and the next AddChar
	 * overwrites it.
	 */
	private int[]		m_anName = new int[NAME_LENGTH];
	private int			m_nCount;					// 入力済みの文字数

	//--------------------------------------------------
	//		作成
	//--------------------------------------------------
	public void Create( ARpg parent )
	{
		m_nCount = 0;
		_Create( parent, Vari.m_WinColor, WIN_WIDTH, WIN_HEIGHT, ATTR_FRAME );
	}

	// 画面中央に開く
	public void OpenWindow()
	{
		int x = ( Vari.GetScrWidth() - WIN_WIDTH ) / 2;
		int y = ( Vari.GetScrHeight() - WIN_HEIGHT ) / 2;
		// On a 640x480 screen the top-left corner comes out at (112, 104).
		_Open( x + WIN_WIDTH / 2, y + WIN_HEIGHT / 2, x, y );
	}

	public void CloseWindow()
	{
		_Close();
	}

	//--------------------------------------------------
	//		名前の編集
	//--------------------------------------------------
	public void AddChar( int no )
	{
		// Once four characters are in, further characters are ignored.
		if ( m_nCount < NAME_LENGTH ) m_anName[m_nCount++] = no;
	}

	public void DelChar()
	{
		if ( m_nCount > 0 ) m_nCount--;
	}

	public int GetCount()
	{
		return m_nCount;
	}

	public int GetName( int i )
	{
		return m_anName[i];
	}

	//--------------------------------------------------
	//		マウス下の文字番号かボタンID
	//--------------------------------------------------
	public int GetMouseTarget()
	{
		// The mouse position is taken relative to the window's position so it can be compared with
		// the layout constants.
		int mx = Vari.m_App.m_nMouseX - GetXPos();
		int my = Vari.m_App.m_nMouseY - GetYPos();

		// The button row is tested first; with y in 240..263, x in 264..327 gives delete and
		// 336..399 gives OK.
		if ( my >= BTN_YPOS && my < BTN_YPOS + BTN_HEIGHT ) {
			if ( mx >= BTN_DEL_XPOS && mx < BTN_DEL_XPOS + BTN_WIDTH ) return BTN_DEL;
			if ( mx >= BTN_END_XPOS && mx < BTN_END_XPOS + BTN_WIDTH ) return BTN_END;
			return BTN_NONE;
		}
		// Negative offsets are rejected before dividing, because integer division rounds toward
		// zero and an offset of -5 would otherwise give cell 0.
		if ( mx < GRID_XPOS || my < GRID_YPOS ) return BTN_NONE;
		int cx = ( mx - GRID_XPOS ) / CELL_SIZE;
		int cy = ( my - GRID_YPOS ) / CELL_SIZE;
		if ( cx >= COLUMNS || cy >= GRID_ROWS ) return BTN_NONE;
		// For example, mx 93 and my 89 give column 3 and row 2, which is index 35, "ヤ".
		int no = cy * COLUMNS + cx;
		// This drops empty cells in a short last row; the check matters whenever the table size is
		// not a multiple of 16.
		if ( no >= m_strText.length ) return BTN_NONE;
		return no;
	}

	//--------------------------------------------------
	//		表示
	//--------------------------------------------------
	public void DrawDisplay()
	{
		// Using the same hit test as clicks makes the highlight match what a click would pick.
		int sel = GetMouseTarget();
		Color white = Def.GetColor( Def.MESSCOLOR_WHITE );

		// 名前
		DrawFont( GRID_XPOS, Def.MESS_ADDY, "なまえ：", white, Def.MESS_FONT_SIZE );
		for ( int i = 0; i < NAME_LENGTH; i++ ) {
			if ( i < m_nCount ) {
				DrawFont( NAME_XPOS + i * CELL_SIZE, Def.MESS_ADDY, m_strText[m_anName[i]],
						  Def.GetColor( Def.MESSCOLOR_YELLOW ), Def.MESS_FONT_SIZE );
			}
			else {
				DrawFont( NAME_XPOS + i * CELL_SIZE, Def.MESS_ADDY, "＿", DISABLED_COLOR,
						  Def.MESS_FONT_SIZE );
			}
		}

		// 文字表
		int pad = ( CELL_SIZE - Def.MESS_FONT_SIZE ) / 2;
		// pad centres each glyph in its 24-pixel cell.
		for ( int i = 0; i < m_strText.length; i++ ) {
			int x = GRID_XPOS + ( i % COLUMNS ) * CELL_SIZE;
			int y = GRID_YPOS + ( i / COLUMNS ) * CELL_SIZE;
			if ( i == sel ) {
				Vari.m_App.SetColor( SELECT_COLOR );
				Vari.m_App.FillRect( GetXPos() + x, GetYPos() + y, CELL_SIZE, CELL_SIZE );
			}
			DrawFont( x + pad, y + pad, m_strText[i], white, Def.MESS_FONT_SIZE );
		}

		// ボタン (決定は4文字そろうまで無効)
		DrawButton( BTN_DEL_XPOS, "削除", sel == BTN_DEL, m_nCount > 0 );
		// This enabling rule matches the count CInputName requires before it accepts OK.
		DrawButton( BTN_END_XPOS, "決定", sel == BTN_END, m_nCount == NAME_LENGTH );
	}

	public void DrawButton( int x, String str, boolean bSelect, boolean bEnable )
	{
		Color c = Def.GetColor( Def.MESSCOLOR_BLUE );
		// Disabled wins over hover, so a disabled button under the mouse keeps the disabled
		// colour.
		if ( !bEnable ) c = DISABLED_COLOR;
		else if ( bSelect ) c = SELECT_COLOR;
		Vari.m_App.SetColor( c );
		Vari.m_App.FillRect( GetXPos() + x, GetYPos() + BTN_YPOS, BTN_WIDTH, BTN_HEIGHT );
		// The label is centred on the assumption that each character is MESS_FONT_SIZE wide; a
		// two-character label starts (64 - 2*size)/2 in from the button's edge.
		DrawFont( x + ( BTN_WIDTH - str.length() * Def.MESS_FONT_SIZE ) / 2,
				  BTN_YPOS + ( BTN_HEIGHT - Def.MESS_FONT_SIZE ) / 2,
				  str, Def.GetColor( Def.MESSCOLOR_WHITE ), Def.MESS_FONT_SIZE );
	}

	public void Run()
	{
		boolean b = _Move();
		_Draw();
		// The window frame is drawn every tick, but the contents only when _Move returns true.
		if ( b ) DrawDisplay();
	}
}
