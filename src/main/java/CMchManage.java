/*
 *	マップチップの管理 (Vari.m_Mch)
 *	フラグの分け方: 下位16ビット = Def.MCH_* チップフラグ、上位16ビット = 描画フラグ (Def.DISP_*)
 */
class CMchManage
{
	/**
	 * All three arrays are indexed by chip number, which must be below Def.MAX_MAP_PATTERN.
	 */
	private int[]	m_anModel = new int[Def.MAX_MAP_PATTERN];	// モデル番号
	private int[]	m_anVect = new int[Def.MAX_MAP_PATTERN];	// 向き（９０度単位）
	private int[]	m_anFlag = new int[Def.MAX_MAP_PATTERN];	// フラグ

	public void SetPrm(int nNo, int nModel, int nVect, int nFlag)
	{
		m_anModel[nNo] = nModel;
		m_anVect[nNo] = nVect;
		m_anFlag[nNo] = nFlag;
	}

	public int GetModel(int nChip)
	{
		return m_anModel[nChip];
	}

	public int GetDispFlag(int nChip)
	{
		// The unsigned shift keeps the top bit from spreading; flag 0x80010000 gives 0x8001.
		return m_anFlag[nChip] >>> 16;
	}

	public float GetRotate(int nChip)
	{
		// 1.5707964 is about π/2, so direction 2 gives about π and -1 gives about -π/2.
		return m_anVect[nChip] * 1.5707964f;
	}

	public boolean GetFlag(int nChip, int nMask)
	{
		// The mask keeps only the low 16 bits, so drawing bits in the high half never match a
		// chip-flag test.
		return (m_anFlag[nChip] & 0xffff & nMask) != 0;
	}
}
