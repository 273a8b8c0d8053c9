//
//	ドロップアイテムの情報
//
class CDropItem
{
	/**
	 * Plain data holder; all fields are public and start at zero.
	 */
	public int m_nModelNo;	// モデルの番号
	public int m_nZoom;
	public int m_nAnim;
	public int m_nHitSize;
	public int m_nColor;				// 自発光
	public int m_nKind, m_nPower;		// 武器の種類、攻撃力
}
