//
//	エリアパラメータ (one stage of stage._dt; fields in file order)
//
class CAreaParam
{
	/**
	 * Colour fields are filled in this order by Load, through ReadColor, and copied through Set;
	 * each D3DXCOLOR object is created once here and then overwritten in place, never replaced.
	 */
	public D3DXCOLOR	m_cBackColor = new D3DXCOLOR();		// 背景色
	public D3DXCOLOR	m_cAmbient = new D3DXCOLOR();
	public D3DXCOLOR	m_cFogColor = new D3DXCOLOR();
	public D3DXCOLOR	m_cLightColor = new D3DXCOLOR();
	public float		m_fFogStart;				// 0/0 = fog off
	public float		m_fFogEnd;
	public int			m_nLightMode;
	public float		m_fLightRange;
	public D3DXVECTOR3	m_vLightPos = new D3DXVECTOR3();
	public int			m_nNpcNum;
	/**
	 * The array starts empty, so readers see zero NPCs before Load; Load and Set keep m_nNpcNum
	 * equal to its length.
	 */
	public CNpc[]		m_acNpc = new CNpc[0];
	public int			m_nBgChip;					// 下地チップ
	public CMapData		m_Map = new CMapData();

	// 読み込み (stage._dt record)
	public void Load(CFileJip jip)
	{
		// Every read advances the same CFileJip cursor, so these steps must follow the record's
		// byte order exactly; swapping two lines would shift every later field.
		ReadColor(jip,m_cBackColor);
		ReadColor(jip,m_cAmbient);
		ReadColor(jip,m_cFogColor);
		ReadColor(jip,m_cLightColor);
		// Fog, light range and light position are stored as whole 4-byte big-endian integers and
		// only widened to float here.
		m_fFogStart = jip.ReadInt();
		m_fFogEnd = jip.ReadInt();
		m_nLightMode = CFunc.Unsigned(jip.ReadByte());
		m_fLightRange = jip.ReadInt();
		m_vLightPos.x = jip.ReadInt();
		m_vLightPos.y = jip.ReadInt();
		m_vLightPos.z = jip.ReadInt();

		m_nNpcNum = CFunc.Unsigned(jip.ReadByte());
		// The array is sized from the count byte, so a count of 0 gives an empty array and skips
		// the loop.
		m_acNpc = new CNpc[m_nNpcNum];
		for(int i=0;i<m_nNpcNum;i++){
			CNpc Npc = new CNpc();
			// Each NPC takes 9 bytes: kind, X, Z and direction bytes, then two signed 2-byte
			// words, then the dead byte.
			Npc.m_nKind = CFunc.Unsigned(jip.ReadByte());
			Npc.m_nXPos = CFunc.Unsigned(jip.ReadByte());
			Npc.m_nZPos = CFunc.Unsigned(jip.ReadByte());
			Npc.m_nVect = CFunc.Unsigned(jip.ReadByte());
			// ReadWord sign-extends, so a negative m_nIf reaches CheckIf's "flag off" case.
			Npc.m_nIf = jip.ReadWord();
			Npc.m_nEvent = jip.ReadWord();
			Npc.m_nDead = CFunc.Unsigned(jip.ReadByte());
			m_acNpc[i] = Npc;
		}

		m_nBgChip = CFunc.Unsigned(jip.ReadByte());
		// The map record follows directly and is read from the same cursor.
		m_Map.Load(jip);
	}

	// r,g,b,a bytes -> 0..1
	private static void ReadColor(CFileJip jip,D3DXCOLOR c)
	{
		// Each channel byte is divided by 255, so 255 gives 1.0 and 128 about 0.502.
		c.r = CFunc.Unsigned(jip.ReadByte())/255f;
		c.g = CFunc.Unsigned(jip.ReadByte())/255f;
		c.b = CFunc.Unsigned(jip.ReadByte())/255f;
		c.a = CFunc.Unsigned(jip.ReadByte())/255f;
	}

	// コピー (deep, map included)
	public void Set(CAreaParam src)
	{
		m_cBackColor.Set(src.m_cBackColor);
		m_cAmbient.Set(src.m_cAmbient);
		m_cFogColor.Set(src.m_cFogColor);
		m_cLightColor.Set(src.m_cLightColor);
		m_fFogStart = src.m_fFogStart;
		m_fFogEnd = src.m_fFogEnd;
		m_nLightMode = src.m_nLightMode;
		m_fLightRange = src.m_fLightRange;
		m_vLightPos.Set(src.m_vLightPos);
		m_nNpcNum = src.m_nNpcNum;
		// Fresh CNpc objects and a fresh CMapData are made, so this copy does not share src's NPC
		// or map objects.
		m_acNpc = new CNpc[m_nNpcNum];
		for(int i=0;i<m_nNpcNum;i++){
			m_acNpc[i] = new CNpc();
			m_acNpc[i].Set(src.m_acNpc[i]);
		}
		m_nBgChip = src.m_nBgChip;
		m_Map = new CMapData();
		m_Map.Set(src.m_Map);
	}

	// IF条件: 0 = always; n > 0 = event flag n on; n < 0 = event flag -n off
	public static boolean CheckIf(int nIf)
	{
		// For example, nIf 5 holds while event flag 5 is set, and nIf -5 holds while it is clear.
		if(nIf==0)return true;
		if(nIf>0)return Vari.m_App.m_Play.GetEvtFlag(nIf);
		return !Vari.m_App.m_Play.GetEvtFlag(-nIf);
	}

	public int GetMapXNum(){	return m_Map.m_nXNum;	}
	public int GetMapZNum(){	return m_Map.m_nZNum;	}
	/**
	 * nAddr is z*XNum+x; an address outside the map throws ArrayIndexOutOfBoundsException.
	 */
	public int GetGroundNum(int nAddr){	return m_Map.m_anGround[nAddr];	}
}
