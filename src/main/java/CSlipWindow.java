//==================================================
//
//		スリップ(メッセージ)ウィンドウ
//
//		Lines are drawn left-aligned; the size follows the character count.
//
//==================================================
class CSlipWindow extends CWindow
{
	static final int	TEXT_XPOS		= 16;

	private String[]	m_astrText;
	private int			m_nCloseCount;					// 0以外: 開き終わってから閉じるまでのフレーム数

	//--------------------------------------------------
	//		作成 (1行)
	//--------------------------------------------------
	public void Create( ARpg parent, String text )
	{
		// The width is taken from the text length, so a single line fits exactly.
		Create( parent, text.length(), 1 );
		SetText( 0, text );
	}

	//--------------------------------------------------
	//		作成 (maxChars文字 x lines行)
	//--------------------------------------------------
	public void Create( ARpg parent, int maxChars, int lines )
	{
		m_astrText = new String[lines];
		for ( int i = 0; i < lines; i++ ) m_astrText[i] = "";
		m_nCloseCount = 0;
		// The width assumes each character is Def.MESS_FONT_SIZE wide, plus TEXT_XPOS of margin on
		// each side. The height follows the same row formula as CWindow.GetYPos.
		_Create( parent, Vari.m_WinColor,
				 maxChars * Def.MESS_FONT_SIZE + TEXT_XPOS * 2,
				 Def.MESS_ADDY + lines * ( Def.MESS_FONT_SIZE + Def.MESS_ADDY ), ATTR_FRAME );
	}

	public void SetText( int line, String text )
	{
		m_astrText[line] = text;
	}

	//--------------------------------------------------
	//		(cx,cy)を中心に開く nが正ならnフレーム後に自分で閉じる
	//--------------------------------------------------
	public void OpenWindow( int cx, int cy, int n )
	{
		// A value of 0 or less leaves the window open until CloseWindow is called.
		m_nCloseCount = n;
		// The window grows out of the point (cx,cy) and ends centred on it.
		_Open( cx, cy, cx - GetWidth() / 2, cy - GetHeight() / 2 );
	}

	public void CloseWindow()
	{
		_Close();
	}

	public void DrawDisplay()
	{
		for ( int i = 0; i < m_astrText.length; i++ ) {
			DrawFont( TEXT_XPOS, GetYPos( i ), m_astrText[i], Def.GetColor( Def.MESSCOLOR_WHITE ),
					  Def.MESS_FONT_SIZE );
		}
	}

	public void Run()
	{
		boolean bFullOpen = _Move();
		_Draw();
		if ( bFullOpen ) {
			DrawDisplay();
			// The count runs only while fully open.
			if ( m_nCloseCount > 0 && --m_nCloseCount == 0 ) _Close();
		}
	}
}
