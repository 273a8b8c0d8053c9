//
//	扉データ
//
class CDoorData
{
	/**
	 * Plain data holder with public fields and no checks; every value starts at zero.
	 */
	public int m_nItem;			// 必要アイテム
	public int m_nPat;			// アイテムを使う
	public int m_nOpen;			// 0:閉まっている 1:開いている　2:コントローラ
	public int m_nSe;
}
