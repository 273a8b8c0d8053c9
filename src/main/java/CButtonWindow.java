/*
 * Draws a framed child-window button whose background colour follows its state and whose caption
 * is centred on it. Create stores the caption and font size, copies the three colours, works out
 * the caption position and builds the window. OpenWindow hands _Open the button's centre point and
 * its top-left position. Each Run advances the window movement, picks the disabled, selected or
 * normal background from flag 2 and F_SELECT, draws the background, and draws the caption only
 * once _Move reports the window fully open.
 */
import java.awt.Color;

//==============================================================
//
// ボタンウィンドウ(ウィンドウの子供)
//
//==============================================================
class CButtonWindow extends CWindow {
	static final int F_SELECT 		= 0x1000;				// 選択中
	static final int F_PUSH 		= 0x2000;				// プッシュボタン

	private ARpg m_App;
	private String m_strCaption;							// 表題文字
	private int m_nFontSize;								// フォントサイズ
	private Color m_BgNormal; 								// 背景色
	private Color m_BgSelect; 								// 選択時背景色
	private Color m_BgDisabled; 							// 無効時の背景色
	private int m_nCapXPos;									// 表題文字書き込み位置
	private int m_nCapYPos;								

	public void DrawDisplay () {
		// While flag 2 is set, and Run is using the disabled colour, no caption is drawn.
		if (GetFlag(2)) { return; }

		int x = m_nCapXPos;
		int y = m_nCapYPos;
		// 押されている間は1ドットずらす
		if (GetFlag(F_PUSH)) {
			x += 1;
			y += 1;
		}
		DrawFont(x, y, m_strCaption, Def.GetColor(Def.MESSCOLOR_WHITE), m_nFontSize);
	}

	public void Create (ARpg parent, 
			int width, int height, 
			String caption,
			int fontSize, 
			Color bgNormal, 
			Color bgSelect, 
			Color bgDisabled) {

		m_App = parent;
		m_strCaption = caption;
		m_nFontSize = fontSize;
		m_BgNormal = new Color(bgNormal.getRGB());
		m_BgSelect = new Color(bgSelect.getRGB());
		m_BgDisabled = new Color(bgDisabled.getRGB());
		// 表題文字位置計算
		m_nCapXPos = (width - m_strCaption.length() * m_nFontSize) / 2;
		m_nCapYPos = (height - m_nFontSize) / 2;
		_Create (parent, Vari.m_WinColor, width, height, ATTR_FRAME);
	}

	public void CloseWindow () {
		_Close();
	}

	public void Run () {
		boolean bFullOpen;

		bFullOpen = _Move();
		if (GetFlag(2)) {
			SetBGColor(m_BgDisabled);
		}
		else {
			if (GetFlag(F_SELECT)) {
				SetBGColor(m_BgSelect);
			}
			else {
				SetBGColor(m_BgNormal);
			}
		}
		// 背景描画
		_Draw();
		if (bFullOpen == true) { DrawDisplay(); }
	}

	//--------------------------------------------------------------
	//<PRE>
	//	画面表示
	//</PRE>
	//	x			(R)						オープン位置X
	//	y			(R)						オープン位置Y
	//--------------------------------------------------------------
	public void OpenWindow (int x, int y) {
		_Open(x + GetWidth() / 2, y + GetHeight() / 2, x, y);
	}
}
