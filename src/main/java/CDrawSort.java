import java.util.Arrays;
import java.util.Comparator;

//
//	描画ソート
//
class CDrawSort
{
	// 256 characters + 512 effects + the map cells (360 for 30x12) fit in one frame.
	static final int MAX_SORT = 1200;

	// Drawing layer of each record kind: 2 (MCH_SITA2 chips) first, then 3 (MCH_SITA chips), then
	// 1 (map objects) and 5 (characters, effects) together, and 4 (MCH_UE chips) last.
	private static final int m_anLayer[] = { 2, 2, 0, 1, 3, 2 };

	private CSortWork	m_aWork[] = new CSortWork[MAX_SORT];	// 登録ワーク
	private CSortWork	m_apSort[] = new CSortWork[MAX_SORT];	// 描画順
	private int			m_nRecNum;								// 登録数

	// Within a layer the farther object comes first (back to front).
	private static final Comparator<CSortWork> m_cOrder = new Comparator<CSortWork>(){
		public int compare(CSortWork a, CSortWork b)
		{
			if (m_anLayer[a.m_nID] != m_anLayer[b.m_nID]){ return m_anLayer[a.m_nID] - m_anLayer[b.m_nID]; }
			return Float.compare(b.m_fZPos, a.m_fZPos);
		}
	};

	CDrawSort()
	{
		for(int i=0; i<MAX_SORT; i++){
			m_aWork[i] = new CSortWork();
		}
	}

	public void Clear()
	{
		m_nRecNum = 0;
	}

	/**
	 * The record kind is kept in m_nID. The transform is copied, because callers reuse theirs
	 * and the renderer's matrices change with every CalcModel. fDisp brings the object that much
	 * nearer in the order.
	 */
	public void RecObject(int nKind, int nModelNo, CCalcBndBox cBndBox, CModelTrans cTrans, int nFlag, float fDisp, int nColor)
	{
		CSortWork w = m_aWork[m_nRecNum];

		w.m_nID = nKind;
		w.m_fZPos = cBndBox.m_fZPos - fDisp;
		w.m_nModelNo = nModelNo;
		w.m_nFlag = nFlag;
		w.m_nColor = nColor;
		w.m_cTrans.m_mWVP.Set(cTrans.m_mWVP);
		w.m_cTrans.m_mWorld.Set(cTrans.m_mWorld);

		m_apSort[m_nRecNum++] = w;
	}

	// 描画順に並べる(同じ順位なら登録順)
	public void Sort()
	{
		Arrays.sort(m_apSort, 0, m_nRecNum, m_cOrder);
	}

	public int GetRecMax()
	{
		return m_nRecNum;
	}

	public CSortWork GetSortObj(int i)
	{
		return m_apSort[i];
	}
}
