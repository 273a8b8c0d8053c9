//==================================================
//
//		アイテムデータ
//
//==================================================
class CItemData
{
	public String	m_strName;		// 名前
	public int		m_nWorkNo;
	public int		m_nKind;		// 種類(0..12)
	public int		m_nEquip;
	public int		m_nAlgo;
	public int		m_nStr;			// 攻撃
	public int		m_nInt;
	public int		m_nDef;			// 防御
	public int		m_nDex;			// 器用
	public int		m_nAbi1;		// 能力値１
	public int		m_nAbi2;		// 能力値２
	public int		m_nHelp;		// ヘルプ
	public int		m_nEffect;		// 効果
	public int		m_nGold;		// 値段
}
