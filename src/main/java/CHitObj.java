//
//	攻撃の当たり判定 (one circle on the XZ plane)
//
class CHitObj
{
	private D3DXVECTOR3		m_vPos;
	private float			m_fRadius;
	private float			m_fVect;		// 吹き飛ばし方向

	CHitObj(D3DXVECTOR3 vPos,float fRadius,float fVect)
	{
		// The given vector is kept as the same object, not a copy, so a caller that changes it
		// moves the hit.
		m_vPos = vPos;
		m_fRadius = fRadius;
		m_fVect = fVect;
	}

	public D3DXVECTOR3 GetPos(){	return m_vPos;	}
	public float GetRadius(){	return m_fRadius;	}
	public float GetVect(){	return m_fVect;	}
	public void SetVect(float fVect){	m_fVect = fVect;	}
}
