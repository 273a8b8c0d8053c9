//
//	マップデータ (one area's grid: ground chips, object chips, a bounding box per object)
//
class CMapData
{
	static final int	BLOCK_SIZE	= 200;		// 1マスの大きさ

	int					m_nXNum;				// マップサイズ
	int					m_nZNum;
	int[]				m_anGround = new int[0];	// 地面チップ (addr = z*XNum+x, 0 = none)
	int[]				m_anMap = new int[0];		// 物体チップ (0 = none)
	CCalcBndBox[]		m_aBndBox = new CCalcBndBox[0];

	// マスの中心座標
	public static float GetXPos(int n){	return (float)(n*BLOCK_SIZE+BLOCK_SIZE/2);	}
	public static float GetZPos(int n){	return (float)(n*BLOCK_SIZE+BLOCK_SIZE/2);	}

	// 座標のマス
	public static int GetXBlock(float x){	return (int)Math.floor(x/BLOCK_SIZE);	}
	public static int GetZBlock(float z){	return (int)Math.floor(z/BLOCK_SIZE);	}

	// model number of a chip (Vari.m_Mch.GetModel) -> m_aModel slot; map models start at START_MAP_MODEL
	public static int GetMapModel(int nModel){	return Def.START_MAP_MODEL+nModel;	}

	public int GetMapTable(int nAddr){	return m_anMap[nAddr];	}
	public CCalcBndBox GetBndBox(int nAddr){	return m_aBndBox[nAddr];	}

	// マップ読み込み: X, Z, ground chips, object chips
	public void Load(CFileJip jip)
	{
		int i,n;

		m_nXNum = CFunc.Unsigned(jip.ReadByte());
		m_nZNum = CFunc.Unsigned(jip.ReadByte());
		n = m_nXNum*m_nZNum;
		m_anGround = new int[n];
		m_anMap = new int[n];
		for(i=0;i<n;i++)m_anGround[i] = CFunc.Unsigned(jip.ReadByte());
		for(i=0;i<n;i++)m_anMap[i] = CFunc.Unsigned(jip.ReadByte());
		CreateBndBox();
	}

	// コピー (the boxes are per-copy work areas)
	public void Set(CMapData src)
	{
		m_nXNum = src.m_nXNum;
		m_nZNum = src.m_nZNum;
		m_anGround = src.m_anGround.clone();
		m_anMap = src.m_anMap.clone();
		CreateBndBox();
	}

	// a box for every cell that holds an object chip
	private void CreateBndBox()
	{
		m_aBndBox = new CCalcBndBox[m_anMap.length];
		for(int i=0;i<m_anMap.length;i++){
			if(m_anMap[i]!=0)m_aBndBox[i] = new CCalcBndBox();
		}
	}

	// 障害物チェック: HIT_HIGH when a cell under the circle (pos, r) holds a chip marked MCH_UE (high)
	public int CheckHit(D3DXVECTOR3 pos,float r)
	{
		int x,z,nChip;

		for(z=GetZBlock(pos.z-r);z<=GetZBlock(pos.z+r);z++){
			if(z<0||z>=m_nZNum)continue;
			for(x=GetXBlock(pos.x-r);x<=GetXBlock(pos.x+r);x++){
				if(x<0||x>=m_nXNum)continue;
				nChip = m_anMap[z*m_nXNum+x];
				if(nChip!=0&&Vari.m_Mch.GetFlag(nChip,Def.MCH_UE)){
					Vari.m_nLastHitX = x;
					Vari.m_nLastHitZ = z;
					return Def.HIT_HIGH;
				}
			}
		}
		return Def.HIT_NO;
	}
}
