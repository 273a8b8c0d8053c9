//
//	モデルの姿勢 (描画に渡す行列)
//
class CModelTrans
{
	public D3DXMATRIX	m_mWVP = new D3DXMATRIX();		// ワールド×ビュー×射影
	public D3DXMATRIX	m_mWorld = new D3DXMATRIX();	// ワールド
}
