import java.util.ArrayList;

//
//	当たり判定テーブル (the hit circles of one attack)
//
class CHitTable
{
	private ArrayList<CHitObj>	m_aHit = new ArrayList<CHitObj>();

	// offset (x right, y up, z ahead) from the attacker along its heading
	public void Add(CChrWork w,float fOfsX,float fOfsY,float fOfsZ,float fRadius)
	{
		D3DXVECTOR3 vPos = Calc3D.GetPos(w.m_vPos,w.m_fVect,new D3DXVECTOR3(fOfsX,fOfsY,fOfsZ));
		m_aHit.add(new CHitObj(vPos,fRadius,w.m_fVect));
	}

	public int GetCount(){	return m_aHit.size();	}
	public CHitObj Get(int i){	return m_aHit.get(i);	}
}
