//合成データクラス
class CRecipeData
{
	static final int MAX_SRC_ITEM = 3;
	static final int NONE = ( -1 );

	//[Field]
	public int			m_nItem; 		//アイテム
	public int[]		m_anSrc; 		//素材
	public int[]		m_anCount; 		//個数
	public int			m_nRecipe; 		//レシピ


	//============================
	//コンストラクタ
	//============================
	CRecipeData()
	{
		// Both arrays hold MAX_SRC_ITEM (3) slots and must exist before Init, which writes NONE
		// into every slot.
		m_anSrc = new int[MAX_SRC_ITEM];
		m_anCount = new int[MAX_SRC_ITEM];

		Init();
	}


	//============================
	//初期化
	//============================
	public void Init()
	{
		int		i;
		// Init can be called again to reset an entry, and NONE (-1) marks each field as unset.
		m_nItem = NONE;
		m_nRecipe = NONE;

		for(i=0; i<MAX_SRC_ITEM; i++){
			m_anSrc[i] = NONE;
			m_anCount[i] = NONE;
		}

	}

}
