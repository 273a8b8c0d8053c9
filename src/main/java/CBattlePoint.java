//==============================================================
//
// ポイントの種類
//
//==============================================================
class CBattlePoint extends CFlag {
	/**********************************************************
	// フラグ
	***********************************************************/
	static final int 	F_WORKUSE 		= 0x0001;		// 使用中フラグ
	static final int 	F_SELECT 		= 0x0002;		// 選択中
	static final int 	F_L_LOSE 		= 0x0008;		// 左側が負け/勝ち残り不能
	static final int 	F_R_LOSE 		= 0x0010;		// 右側が負け/勝ち残り不能
	static final int 	F_END 			= 0x0020;		// 完了

	/**
	 * Sentinel for an empty side. m_nLeft and m_nRight start with it, so a new point has no
	 * contestants until both sides are assigned.
	 */
	static final int 	_NONE 			= -1;

	public int 			m_nNo;				// 座席
	public int 			m_nXPos;
	public int 			m_nYPos;
	public int 			m_nLeft 		= _NONE;
	public int 			m_nRight 		= _NONE;
	public int 			m_nParent;

	public void SetSelect () { SetFlag(F_SELECT); }
	public void ResetSelect () { ResetFlag(F_SELECT); }
	public boolean GetSelect () { return GetFlag(F_SELECT); }

	// 戦闘権利チェック
	public boolean IsBattle () {
		// A battle can run here only while the point is in use, not yet marked F_END, and both
		// m_nLeft and m_nRight hold a value other than _NONE. For example, a point with only its
		// left side filled returns false.
		if (       (GetFlag(F_WORKUSE))
				&& (!GetFlag(F_END))
				&& (m_nLeft  != _NONE)
				&& (m_nRight != _NONE) ) {
			return true;
		}
		return false;
	}

	// クリア
	public void Clear () { ClearFlag(); }
}
