//==================================================
//
//		ライト情報
//
//==================================================
class D3DLIGHT8
{
	public int			m_nType;							// 1 point, 2 spot, 3 directional
	/**
	 * Position, direction and color are allocated with the light, so callers can Set values into
	 * them straight away.
	 */
	public D3DXVECTOR3	m_vPosition		= new D3DXVECTOR3();
	public D3DXVECTOR3	m_vDirection	= new D3DXVECTOR3();
	public D3DXCOLOR	m_cDiffuse		= new D3DXCOLOR();
	public float		m_fRange;
}
