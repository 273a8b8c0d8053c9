//
//	Stand-in for the renderer's mesh (a model file loaded by the 3-D engine). It reads no file:
//	Load notes the name, and the model is only a plain box for the bounding-box math.
//
class CModel
{
	static final float CHR_WIDTH	= 100.0f;	// キャラ(とエフェクト)の箱
	static final float CHR_HEIGHT	= 150.0f;
	static final float MAP_WIDTH	= 200.0f;	// マップチップ: 1マスの板

	private String			m_strName;			// 読み込んだ名前
	boolean					m_bMap;				// マップチップのモデル
	private CBoundingBox	m_BndBox = new CBoundingBox();

	CModel()
	{
		CreateBox();
	}

	// Map models ("model/map_NNN") are a flat square of one map cell; the rest are a character box.
	public boolean Load(String strName)
	{
		m_strName = strName;
		m_bMap = strName.indexOf("map_") >= 0;
		CreateBox();
		return true;
	}

	public boolean IsExist()
	{
		return m_strName != null;
	}

	public float GetTopY()
	{
		return CHR_HEIGHT;
	}

	public CBoundingBox GetBndBox()
	{
		return m_BndBox;
	}

	private void CreateBox()
	{
		float w = (m_bMap ? MAP_WIDTH : CHR_WIDTH) * 0.5f;
		float h = m_bMap ? 0.0f : CHR_HEIGHT;
		m_BndBox.Create(new D3DXVECTOR3(-w, 0.0f, -w), new D3DXVECTOR3(w, h, w));
	}
}
