//
//	描画した地面の範囲
//
class CGroundArea
{
	// The stand-in renderer draws nothing for the unseen part, so the area only counts blocks.
	private int		m_nCount;		// Clear 以後に描いたブロック数(２回描いたものは２つ)
	private int		m_nMag;			// 未可視部分の倍率

	public void Clear()
	{
		m_nCount = 0;
	}

	public void Add(int x, int z)
	{
		m_nCount++;
	}

	// 未可視部分の描画
	public void Magnification(int nMag)
	{
		m_nMag = nMag;
	}
}
