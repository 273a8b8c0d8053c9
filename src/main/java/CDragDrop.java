//
//	ドラッグアンドドロップ状態のオブジェクト
//
class CDragDrop extends CFlag
{
	/**
	 * Flag bit tested through GetFlag in Draw; setting it keeps a drag active but hides its image.
	 */
	static final int NODISP			= 0x00000001;			// ドラッグ中の画像を描画しない

	/**
	 * Caller-supplied value stored by Drag and returned unchanged by GetData.
	 */
	private int m_nData;
	private int m_nSrcX, m_nSrcY;			// ソースのデバイス座標
	private int m_nStartX, m_nStartY;		// ドラッグ開始座標
	private int m_nMouseX, m_nMouseY;		// マウスの座標
	private int m_nImage;

	////////////////////////////////////////////////////////
	public int GetData(){ return m_nData; }
	////////////////////////////////////////////////////////
	// 描画
	public void Draw()
	{
		// An image number of -1 marks that no drag is active; Cancel sets it, so Draw does nothing
		// until Drag is called.
		if (m_nImage==-1){ return; }		// ドラッグしていない

		if (GetFlag(NODISP)==true){ return; }	// 描画しない

		// 描画
		int x = m_nMouseX + (m_nSrcX-m_nStartX);
		int y = m_nMouseY + (m_nSrcY-m_nStartY);
		// The image keeps its offset from the grab point, e.g. source (100,50), grab (110,60),
		// mouse now (200,120) gives (190,110).
		Vari.m_App.DrawImage(m_nImage, x,y);
	}
	////////////////////////////////////////////////////////
	CDragDrop()
	{
		Init();
	}
	////////////////////////////////////////////////////////
	// ドラッグ開始
	public void Drag(int nData, int nImage, int nMouseX, int nMouseY, int nSrcX, int nSrcY)
	{
		// Drag clears every flag, so NODISP has to be set after Drag to hide that drag's image.
		ClearFlag();

		m_nData = nData;
		m_nImage = nImage;		// ドラッグ中に出す画像
		// Start and current mouse coincide, so before any Move the image draws exactly at the
		// source position.
		m_nStartX = m_nMouseX = nMouseX;
		m_nStartY = m_nMouseY = nMouseY;
		m_nSrcX = nSrcX;
		m_nSrcY = nSrcY;
	}
	////////////////////////////////////////////////////////
	// 共通の初期化
	public void Init()
	{
		Cancel();
	}
	////////////////////////////////////////////////////////
	// キャンセル
	public void Cancel()
	{
		// Only the image is reset; data and coordinates keep their last values, so GetData still
		// returns the previous drag's data.
		m_nImage = -1;
	}
	////////////////////////////////////////////////////////
	public void Move(int nMouseX, int nMouseY)
	{
		m_nMouseX = nMouseX;
		m_nMouseY = nMouseY;
	}
	////////////////////////////////////////////////////////
}
