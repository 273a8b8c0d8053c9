/*
 *	キャラクタワークの管理 (Vari.m_Char)
 */
class CCharManage
{
	/**
	 * CheckNearHit searches only works 0..31, so Def.MAX_CHAR must be at least 32.
	 */
	private static final int	MAX_UNIT_WORK = 32;		// プレイヤー側ユニットのワーク 0..31

	private CChrWork[]	m_aWork = new CChrWork[Def.MAX_CHAR];

	CCharManage()
	{
		for(int i=0;i<Def.MAX_CHAR;i++){
			// Works are built once, each with its own index; Init and ClearNpcWork reset them in
			// place rather than replacing them.
			m_aWork[i] = new CChrWork(i);
		}
	}

	// すべてのワークを初期化
	public void Init()
	{
		for(int i=0;i<Def.MAX_CHAR;i++){
			m_aWork[i].Init();
		}
	}

	public CChrWork GetWork(int n)
	{
		return m_aWork[n];
	}

	// ＮＰＣワークを初期化
	public void ClearNpcWork()
	{
		// Both ends of the NPC range are included.
		for(int i=Def.START_NPC_WORK;i<=Def.END_NPC_WORK;i++){
			m_aWork[i].Init();
		}
	}

	// 近くのユニットを探す（XZ距離が相手の大きさ＋半径より小さいもの、無ければ null）
	public CChrWork CheckNearHit(D3DXVECTOR3 vPos, CChrWork exclude, float fRadius)
	{
		CChrWork	w;

		for(int i=0;i<MAX_UNIT_WORK;i++){
			w = m_aWork[i];
			if(w == exclude || !w.GetFlag(CChrParam.WORKUSE)) continue;
			// The first match in index order is returned, not the nearest; with hit size 30 and
			// radius 20, any XZ distance under 50 counts.
			if(vPos.CalcDistanceXZ(w.m_vPos) < w.m_fHitSize + fRadius) return w;
		}
		return null;
	}
}
