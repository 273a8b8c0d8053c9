/*
 *	エフェクトワークの管理 (Vari.m_Efc)
 */
class CEfcManage
{
	private CEfcWork[]	m_aWork = new CEfcWork[Def.MAX_EFC_WORK];

	CEfcManage()
	{
		// The pool is allocated once and reused; MakeEffect never creates new works.
		for(int i=0;i<Def.MAX_EFC_WORK;i++){
			m_aWork[i] = new CEfcWork();
		}
	}

	public CEfcWork GetWork(int n)
	{
		return m_aWork[n];
	}

	// すべてのエフェクトを消す
	public void ClearAllWork()
	{
		for(int i=0;i<Def.MAX_EFC_WORK;i++){
			m_aWork[i].ClearFlag();
		}
	}

	// 空きワークにエフェクトを作る（空きが無ければ null）
	public CEfcWork MakeEffect(int nKind, D3DXVECTOR3 vPos, float fVect, float fSize, int nColor)
	{
		for(int i=0;i<Def.MAX_EFC_WORK;i++){
			// Bit 1 marks a work in use, so the lowest-numbered free slot is taken; Set clears all
			// old bits first.
			if(!m_aWork[i].GetFlag(1)){
				m_aWork[i].Set(nKind, vPos, fVect, fSize, nColor);
				return m_aWork[i];
			}
		}
		// When the pool is full the effect is dropped, so callers must allow for null.
		return null;
	}
}
