//ソートワーククラス
class CSortWork
{
	//[Field]
	public int			m_nID;			//キャラＩＤ
	public float		m_fZPos;		//Ｚ座標(ソート用)
	public int			m_nModelNo;		//モデルＩＤ
	public int			m_nFlag;		//状態フラグ
	/**
	 * Alpha is the top byte, so 0x80FF0000 is half-transparent red.
	 */
	public int			m_nColor;		//色
	//0xAARRGGBB	注意

	public CModelTrans	m_cTrans = new CModelTrans();	//姿勢


}
