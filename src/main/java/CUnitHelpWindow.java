/**
 * Help panel for a unit or an ability: SetPrm copies a name, portrait, attribute and two help
 * texts from character or ability data, and DrawDisplay renders them when Run finds that _Move
 * returned true. Create must run first, since it stores the app used to draw the portrait and
 * clears every field.
 */
class CUnitHelpWindow
	extends CWindow
{
	static final int WIN_WIDTH = 192;
	static final int WIN_HEIGHT = 96;
	static final int WIN_XPOS = 448;
	static final int WIN_YPOS = 272;

	private ARpg m_App;

	private int m_nImageNo = -1;
	private int m_nAtt;
	private String m_strName;
	private String m_strMessage1;
	private String m_strMessage2;

	public void SetPrm(int prm)
	{
		// Values from UNIT_ABI_START up are abilities; that branch sets only the two texts and
		// leaves image, attribute and name as they were.
		if ( prm < CUnitList.UNIT_ABI_START )
		{
			CChrParam chr = Vari.GetChrPrm(prm);
			m_nImageNo = chr.GetDex();
			m_nAtt = chr.m_nAP;
			m_strName = chr.m_strName;
			m_strMessage1 = Vari.GetHelpData(chr.m_nItem1).m_strText;
			m_strMessage2 = Vari.GetHelpData(chr.m_nItem2).m_strText;
		}
		else
		{
			prm -= CUnitList.UNIT_ABI_START;
			m_strMessage1 = Vari.GetHelpData(CUnitList.GetAbiHelp(prm, 0)).m_strText;
			m_strMessage2 = Vari.GetHelpData(CUnitList.GetAbiHelp(prm, 1)).m_strText;
		}
	}

	public void DrawDisplay()
	{
		// The -1 that ClearUnit sets hides the portrait, the attribute icon and the name together.
		if ( m_nImageNo != -1 )
		{
			m_App.DrawImage(m_nImageNo, GetXPos() + 16, GetYPos() + 16);

			// Attribute 1 draws IMG_ATT_FIRE, 2 the image after it, and so on; 0 draws no icon.
			if ( m_nAtt > 0 )
				Vari.m_App.DrawImage(Def.IMG_ATT_FIRE + m_nAtt - 1, GetXPos() + WIN_WIDTH - 48, GetYPos() + 16);

			DrawFont(48, GetYPos(0) + 12, m_strName, Def.GetColor(Def.MESSCOLOR_WHITE), 16);
		}

		DrawFont(8, GetYPos(0) + 40, m_strMessage1, Def.GetColor(Def.MESSCOLOR_WHITE), 12);
		DrawFont(8, GetYPos(0) + 40 + 16, m_strMessage2, Def.GetColor(Def.MESSCOLOR_WHITE), 12);
	}

	public void Create(ARpg parent)
	{
		m_App = parent;
		ClearUnit();
		_Create(parent, Vari.m_WinColor, WIN_WIDTH, WIN_HEIGHT, ATTR_FRAME);
	}

	public void ClearUnit()
	{
		m_nImageNo = -1;
		m_nAtt = 0;
		m_strName = "";
		m_strMessage1 = "";
		m_strMessage2 = "";
	}

	public void CloseWindow()
	{
		_Close();
	}

	public void Run()
	{
		boolean bChange = _Move();
		_Draw();

		if ( bChange )
			DrawDisplay();
	}

	public void OpenWindow()
	{
		_Open(WIN_XPOS + WIN_WIDTH / 2, WIN_YPOS + WIN_HEIGHT / 2, WIN_XPOS, WIN_YPOS);
	}
}
