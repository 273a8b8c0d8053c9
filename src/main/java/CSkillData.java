//技データクラス
class CSkillData
{	
	//[Field]
	public String m_strName;
	public int m_nWorkNo;
	public int m_nObject;
	public int m_nKind;
	public int m_nMP;
	public int m_nHelp;


	//============================	
	//名前(7文字)
	//============================
	public String GetName7()
	{
		int		i;
		String	str7Char;

		str7Char = new String(m_strName);
		
		// Pads with full-width spaces up to seven characters: a 4-character name gets 3, and names
		// of seven or more are returned as they are.
		for(i=0;i<7-m_strName.length();i++)
			str7Char = str7Char + "　";

		return str7Char;
	}


	//============================	
	//ＭＰ消費取得
	//============================
	public int GetMP( CChrParam Param )
	{
		return m_nMP;
	}
}
