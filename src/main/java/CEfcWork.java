/*
 *	エフェクトワーク
 *	フラグ 1 = 使用中、2 = ２Ｄイメージで描く（m_nPat がイメージ番号）、4 = このフレームの寿命を数えた
 *	Run は１フレームに２回呼ばれる: 移動は１回ごと、寿命(m_nCount)はフレームに１回だけ減る。
 */
class CEfcWork extends CFlag
{
	// 種類（MakeEffect の番号）
	static final int	EFC_SPARK		= 1;	// 火花
	static final int	EFC_SMOKE		= 3;	// 煙
	static final int	EFC_HEAL		= 4;	// 回復
	static final int	EFC_FIRE		= 13;	// 火炎ブレス
	static final int	EFC_COSMO		= 14;	// コスモスパーク
	static final int	EFC_THORN1		= 15;	// トゲ１
	static final int	EFC_THORN2		= 16;	// トゲ２

	// モデル番号（キャラクタモデルの範囲の末尾）
	static final int	PAT_SPARK		= 500;
	static final int	PAT_SMOKE		= 501;
	static final int	PAT_HEAL		= 502;
	static final int	PAT_FIRE		= 503;
	static final int	PAT_COSMO		= 504;
	static final int	PAT_THORN1		= 505;
	static final int	PAT_THORN2		= 506;

	public D3DXVECTOR3	m_vPos = new D3DXVECTOR3();
	public D3DXVECTOR3	m_vRot = new D3DXVECTOR3();
	/**
	 * The scale starts at 1, but Set always overwrites it with fScale.
	 */
	public D3DXVECTOR3	m_vScale = new D3DXVECTOR3(1.0f, 1.0f, 1.0f);
	public int			m_nPat = -1;		// モデル番号（-1 = 無し）
	public int			m_nDisp;			// 描画フラグ（0x10000 = 影）
	public int			m_nColor;			// パレット番号
	public int			m_nCount;			// 残りフレーム数
	public float		m_fSize;			// 影の大きさ
	public CCalcBndBox	m_BndBox = new CCalcBndBox();

	private int			m_nKind;
	private D3DXVECTOR3	m_vSpeed = new D3DXVECTOR3();	// １回の移動量
	private float		m_fGrow;						// １回の拡大量

	// エフェクトの設定（fVect, fSize の意味は種類ごと）
	public void Set(int nKind, D3DXVECTOR3 vPos, float fVect, float fSize, int nColor)
	{
		float		fScale = 1.0f;

		// Clearing first also drops bit 4, so the new effect's first Run counts a frame of life.
		ClearFlag();
		SetFlag(1);
		m_nKind = nKind;
		m_vPos.Set(vPos);
		m_vRot.x = m_vRot.y = m_vRot.z = 0.0f;
		m_vSpeed.x = m_vSpeed.y = m_vSpeed.z = 0.0f;
		m_nPat = -1;
		m_nDisp = Def.DISP_NOLIGHT;
		m_nColor = nColor;
		m_nCount = 0;
		m_fSize = 0.0f;
		m_fGrow = 0.0f;

		// A kind with no case here keeps m_nPat -1 and m_nCount 0, so its first Run removes it.
		switch(nKind){
		case EFC_SPARK:		// 四方に飛び散って落ちる（fSize = 大きさ）
			m_nPat = PAT_SPARK;
			SetSpeed(Calc3D.AngleRand(), 3 + Calc3D.Rand(6), 4 + Calc3D.Rand(8));
			fScale = fSize;
			// A spark shrinks by fSize/20 per Run; over its 10 frames, or 20 Runs, the scale goes
			// from fSize down to 0.
			m_fGrow = -fSize / 20.0f;
			m_nCount = 10;
			break;
		case EFC_SMOKE:		// ゆっくり昇って広がる（fSize = 大きさ）
			m_nPat = PAT_SMOKE;
			m_vSpeed.y = 2.0f;
			fScale = fSize;
			// Smoke grows for 12 frames, or 24 Runs, reaching fSize*(1+24/20) = 2.2*fSize. Setting
			// m_nDisp to 0 drops DISP_NOLIGHT.
			m_fGrow = fSize / 20.0f;
			m_nDisp = 0;
			m_nCount = 12;
			break;
		case EFC_HEAL:		// 回りながら昇る（fVect = 上昇量, fSize = 相手の大きさ）
			m_nPat = PAT_HEAL;
			m_vSpeed.y = fVect;
			// For example, fSize 100 gives a scale of 2.
			fScale = fSize / 50.0f;
			m_nCount = 12;
			break;
		case EFC_FIRE:		// fVect の方向へ広がりながら吹く
			m_nPat = PAT_FIRE;
			SetSpeed(fVect + Calc3D.DEGtoRAD(Calc3D.Rand(30) - 15), 10 + Calc3D.Rand(10), Calc3D.Rand(5) - 2);
			fScale = 0.5f;
			m_fGrow = 0.1f;
			m_nCount = 8;
			break;
		case EFC_COSMO:		// 回りながら昇って縮む
			m_nPat = PAT_COSMO;
			m_vSpeed.y = 4 + Calc3D.Rand(4);
			m_vRot.y = Calc3D.AngleRand();
			m_fGrow = -0.05f;
			m_nCount = 8;
			break;
		case EFC_THORN1:	// fVect の方向へ放物線で飛び、地面で消える
		case EFC_THORN2:
			m_nPat = (nKind == EFC_THORN1) ? PAT_THORN1 : PAT_THORN2;
			// A thorn starts 8 up and falls 1 per Run; starting at y 0 it returns to 0 on its 17th
			// Run (8+7+...-8 = 0) and is cleared there, long before its 16-frame life ends.
			SetSpeed(fVect, 12.0f, 8.0f);
			m_vRot.y = fVect;
			m_nDisp = 0x10000;
			m_fSize = 10.0f;
			m_nCount = 16;
			break;
		}
		m_vScale.x = m_vScale.y = m_vScale.z = fScale;
	}

	// 水平方向 fVect に fSpeed、上に fUp
	private void SetSpeed(float fVect, float fSpeed, float fUp)
	{
		// Sine feeds X and cosine feeds Z, so heading 0 moves along +Z; speed 12 at heading 0
		// gives (0, fUp, 12).
		m_vSpeed.x = Calc3D.Sin(fVect) * fSpeed;
		m_vSpeed.y = fUp;
		m_vSpeed.z = Calc3D.Cos(fVect) * fSpeed;
	}

	// 移動（１フレームに２回）
	public void Run()
	{
		// 寿命はフレームに１回。m_nCount フレーム表示した次のフレームで消える
		if(!GetFlag(4)){
			// Bit 4 makes the second Run in a frame skip the count, and ResetMoved must clear it
			// once per frame or the life stops counting down.
			SetFlag(4);
			// For example, count 8 is counted down over 8 frames and removed in frame 9.
			if(m_nCount <= 0){
				ClearFlag();
				return;
			}
			m_nCount--;
		}

		m_vPos.x += m_vSpeed.x;
		m_vPos.y += m_vSpeed.y;
		m_vPos.z += m_vSpeed.z;
		m_vScale.x += m_fGrow;
		m_vScale.y += m_fGrow;
		m_vScale.z += m_fGrow;

		switch(m_nKind){
		case EFC_SPARK:
			m_vSpeed.y -= 1.0f;
			// A spark that drops below ground ends before its count runs out.
			if(m_vPos.y < 0.0f) ClearFlag();
			break;
		case EFC_HEAL:
			m_vRot.y += 0.2f;
			break;
		case EFC_COSMO:
			m_vRot.y += 0.3f;
			break;
		case EFC_THORN1:
		case EFC_THORN2:
			m_vSpeed.y -= 1.0f;
			m_vRot.x += 0.3f;
			if(m_vPos.y <= 0.0f) ClearFlag();
			break;
		}
	}

	// このフレームの経過済みを解除
	public void ResetMoved()
	{
		// Call this before each frame's pair of Runs.
		ResetFlag(4);
	}
}
