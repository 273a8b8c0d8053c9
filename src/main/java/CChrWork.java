/**
 * Holds the live state of one character on top of CChrParam: position, rotation, per-frame
 * movement, display bits, event settings and hit state. Init, which both constructors call, resets
 * this state after InitPrm. Anim is meant to run once per frame. It advances m_nAnimCount and,
 * depending on m_nAnim, writes a pose offset (m_nChrL, which GetModel adds to m_nChrH), a Y
 * offset, an extra rotation, a scale or the position. Frame counts down the status counters, and
 * the Is* queries combine flags, counters and HP into yes/no answers for the callers.
 */
class CChrWork extends CChrParam
{
	public D3DXVECTOR3	m_vPos = new D3DXVECTOR3();			//	位置
	public D3DXVECTOR3	m_vRot = new D3DXVECTOR3();			//	キャラ回転
	public D3DXVECTOR3	m_vMoved = new D3DXVECTOR3();		//	移動量
	/**
	 * Kept equal to m_vRot.y by SetVect and AddVect. GetMoveVect reads this field and GetDispVect
	 * reads m_vRot.y, so writing either field directly lets the two answers differ.
	 */
	public float		m_fVect;		//	方向(ラジアン)
	public float		m_fStartVect;
	public D3DXVECTOR3	m_vAnimS = new D3DXVECTOR3(1, 1, 1);		//	アニメ時の拡大
	/**
	 * Written by Anim_05, Anim_UpDown_Slow and animation case 7. StopAnim sets it back to 0.
	 */
	public float		m_fYAdd;		//	アニメ時のＹ位置補正
	/**
	 * Extra rotation angle that animation cases 9–11, 13, 14, 17, 18 and 33 accumulate and case 32
	 * sets outright.
	 */
	public float		m_fRAdd;
	public int			m_nMode;
	public int			m_nCount;
	public int			m_nStopSe;
	public int			m_nAnimCount;
	public int			m_nWork1,m_nWork2,m_nWork3;
	public float		m_fWork1;
	public CCalcBndBox	m_BndBox = new CCalcBndBox();
	/**
	 * Bit set managed only through SetDisp, ResetDisp and GetDisp.
	 */
	public int			m_nDisp;		//	表示タイプ
	public int			m_nEvent;
	public int			m_nDeadEvt;
	public float		m_fEvtSpeed;
	public int			m_nEvtMove;
	public int			m_nEvtAlgo;
	public float		m_fHitVect;
	public int			m_nHitCount;
	public int			m_nMuteki;
	public int			m_nAftHaneL = -1;

	/**
	 * One chained assignment updates the movement angle and the displayed Y rotation together.
	 */
	public void SetVect(float fRad)
	{
		m_vRot.y = m_fVect = fRad;
	}
	CChrWork(int nWorkNo)
	{
		// The work number is stored before Init runs. IsPlayerSide later compares it against the
		// saved player count.
		m_nWorkNo = nWorkNo;
		Init();
	}
	/**
	 * Damage can land only while the slot is in use, NOATARI is clear and the m_nMuteki counter is
	 * zero.
	 */
	public boolean IsHitDamage(){
		if(GetFlag(CChrParam.WORKUSE) == false) return false;
		if(GetFlag(CChrParam.NOATARI) == true) return false;
		if(m_nMuteki != 0) return false;
		return true;
	}
	public void LookAt(D3DXVECTOR3 vTgt){
		// Adds π to the angle CalcAngleXZ returns, turning the result by a half turn. Unlike
		// AddVect, the sum is not passed through RadLimits.
		SetVect(Calc3D.CalcAngleXZ(m_vPos, vTgt) + (float)Math.PI);
	}
	public void Anim_0102(int nAnimCount){
		// The low two bits map phases 0,1,2,3 to poses 0,1,0,2, so the pose cycles every four
		// steps.
		switch(nAnimCount & 3){
			case 0:
			case 2:
				m_nChrL = 0;
				break;
			case 1:
				m_nChrL = 1;
				break;
			case 3:
				m_nChrL = 2;
				break;
		}
	}
	public boolean IsHit(CChrWork work){
		float fDist = m_vPos.CalcDistanceXZ(work.m_vPos);
		// Hit test uses circles on the XZ plane and a strict comparison, so touching does not
		// count. For example, sizes 10 and 5 at distance 15 give false.
		if(m_fHitSize + work.m_fHitSize > fDist)return true;
		return false;
	}
	public void Anim_0101r(int nAnimCount)
	{
		// Phases give poses 0,1,1 unmirrored and then pose 1 mirrored, which overrides the
		// REVERSE-based bit that Anim set just before.
		switch (nAnimCount & 3) {
		case 0:
		case 2:
			m_nChrL = 0;
			ResetDisp(Def.DISP_REVERSE);
			break;
		case 1:
			m_nChrL = 1;
			ResetDisp(Def.DISP_REVERSE);
			break;
		case 3:
			m_nChrL = 1;
			SetDisp(Def.DISP_REVERSE);
			break;
		}
	}
	public void StopAnim(){
		// With NOANIM set, Anim returns before advancing the counter. Scale and Y offset are reset
		// here, but m_fRAdd, m_vRot and m_nChrL keep their values.
		SetFlag(CChrParam.NOANIM);
		m_vAnimS.x = m_vAnimS.y = m_vAnimS.z = 1;
		m_fYAdd = 0;
	}
	public boolean IsMove(){
		// Outside an event the character always counts as moving. During an event it moves only
		// when m_nEvtAlgo is nonzero. Animation case 16 uses this to choose the standing pose.
		if(Vari.m_bExecEvent == false) return true;
		if(m_nEvtAlgo == 0) return false;
		return true;
	}
	//	魔法効果・状態異常などのカウンタを１フレーム分減らす
	public void Frame()
	{
		// Counters pause during events and while system flag SYS_MAIN_MENU is set. Each counter
		// stops at 0 and never goes negative.
		if (Vari.m_bExecEvent) return;
		if (Vari.GetSysFlag(Def.SYS_MAIN_MENU)) return;
		{
			if (m_nMagStr > 0) {
				m_nMagStr--;
			}
			if (m_nMagDef > 0) {
				m_nMagDef--;
			}
			if (m_nMagSpd > 0) {
				m_nMagSpd--;
			}
			if (m_nMagPoi > 0) {
				m_nMagPoi--;
			}
			if (m_nMagMut > 0) {
				m_nMagMut--;
			}
			if (m_nPoison > 0) {
				m_nPoison--;
			}
			if (m_nCurse > 0) {
				m_nCurse--;
			}
			if (m_nGuard > 0) {
				m_nGuard--;
			}
		}

	}
	public boolean GetDisp(int nBit)
	{
		if((m_nDisp & nBit) == 0) return false;
		return true;
	}
	public void ResetDisp(int nBit)
	{
		m_nDisp &= ~nBit;
	}
	public void InitEvent()
	{
		m_fEvtSpeed = 0;
		m_nEvtMove = 0;
		m_nEvtAlgo = 0;
	}

	public int GetModel(){
		// Pose offset added to a base model number. For example, m_nChrH 10 plus m_nChrL 2 gives
		// model 12.
		return m_nChrH + m_nChrL;
	}
	public boolean IsPlayerSide()
	{
		// Work numbers below the count from GetSavePlayer are player side. If that count is 3,
		// numbers 0–2 qualify.
		if(m_nWorkNo < Vari.m_App.m_SysData.GetSavePlayer()){
			return true;
		}
		return false;
	}
	public boolean IsIcon()
	{
		// Checks two of the counters Frame decrements, so the result turns false once both reach
		// zero.
		if(m_nMagStr > 0 || m_nMagPoi > 0) return true;
		return false;
	}
	public void Recover()
	{
		// Restores HP and MP and clears poison and curse. The magic counters and m_nGuard keep
		// their values.
		m_nHP = GetMaxHP();
		m_nMP = GetMaxMP();
		m_nPoison = 0;
		m_nCurse= 0;
	}
	/**
	 * Sixteen Y offsets forming one smooth down-and-up cycle.
	 */
	static final float m_afAnim_UpDown_Slow[] =
	{
		0.0f,
		-3.0f,
		-5.0f,
		-6.0f,
		-6.5f,
		-6.0f,
		-5.0f,
		-3.0f,
		0.0f,
		3.0f,
		5.0f,
		6.0f,
		6.5f,
		6.0f,
		5.0f,
		3.0f,
	};
	public void Anim_UpDown_Slow(int nAnimCount)
	{
		// Masking with 15 keeps the index within 0–15 for any int, negative ones included.
		m_fYAdd = m_afAnim_UpDown_Slow[nAnimCount & 15];
	}

	/**
	 * アニメの実行を行う
	 */
	public void Anim(){
		// Display bit DISP_REVERSE follows flag REVERSE every frame. Cases 1, 4, 21, 26 and 28 may
		// override it again below.
		if(GetFlag(CChrParam.REVERSE)){
			SetDisp(Def.DISP_REVERSE);
		}else{
			ResetDisp(Def.DISP_REVERSE);
		}
		// This shrink step runs before the NOANIM check, so it continues even while animation is
		// stopped. Starting from scale 1.0, x drops to 0.0985 on the 22nd call, at which point the
		// slot is released and the method returns.
		if(GetFlag(CChrParam.SMALL)){
			m_vScale.x *= 0.9f;
			m_vScale.y *= 0.9f;
			m_vScale.z *= 0.9f;
			m_fHitSize *= 0.9f;
			if(m_vScale.x <= 0.1f){
				Off();
				return;
			}
		}
		if(GetFlag(CChrParam.NOANIM)) return;
		m_nAnimCount++;
		// The counter wraps to 0 after 65535. The phase masks below use only its low four bits, so
		// their cycles continue without a jump.
		m_nAnimCount &= 0xffff;
		
		switch(m_nAnim){
		case					1	:	/*	なんか繰り返す																			*/
			// Shifting by 1 holds each pose for two frames. Case 4 shifts by 2 to hold four, and
			// case 28 does not shift.
			Anim_0101r(m_nAnimCount >> 1);
			break;
		case					2	:	/*	なんか繰り返す																			*/
			Anim_0102(m_nAnimCount >> 1);
			break;
		case					3	:	/*	Ｙ軸を伸ばす																			*/
			switch(m_nAnimCount & 3){
				case	0	:
				case	2	:
					m_vAnimS.y = 1.0f;
					break;
				case	1	:
					m_vAnimS.y = 0.9f;
					break;
				case	3	:
					m_vAnimS.y = 1.1f;
					break;
			}
			break;
		case					4	:	/*	なんか繰り返す																			*/
			Anim_0101r(m_nAnimCount >> 2);	
			break;
		case					5	:	/*	ホッピング																		*/
			Anim_05(m_nAnimCount);	
			break;
		case					6	:	/*	飛びながらＺ軸回転																		*/
				m_vRot.x += 0.2f;
				if(m_vRot.x < (float)Math.PI * 2){
				}else{
					m_vRot.x -= (float)Math.PI * 2;
				}
				break;
		case					7	:	/*	面白アニメ																				*/
			switch(m_nAnimCount & 7){
				case	0	:
				case	6	:
				case	7	:
					m_fYAdd = 0;
					break;
				case	1	:
				case	5	:
					m_fYAdd = 5;
					break;
				case	2	:
				case	4	:
					m_fYAdd = 7;
					break;
				case	3	:
					m_fYAdd = 8;
					break;
			}
			break;
		case					8	:	/*	後ろに倒れながら飛ぶ																		*/
			m_vRot.x += 0.2f;
			// Tilt stops at π/2, which from 0 takes eight steps of 0.2.
			if(m_vRot.x >= (float)Math.PI / 2){
				m_vRot.x = (float)Math.PI / 2;
			}
			break;
		case					9	:	/*	飛びながらＸ軸回転																		*/
			m_fRAdd += 0.1f;
			if(m_fRAdd < (float)Math.PI * 2){
			}else{
				m_fRAdd -= (float)Math.PI * 2;
			}
			break;
		case					10	:	/*	飛びながらＸ軸回転／高速																		*/
			m_fRAdd += 0.2f;
			if(m_fRAdd < (float)Math.PI * 2){
			}else{
				m_fRAdd -= (float)Math.PI * 2;
			}
			break;
		case					11	:	/*	飛びながらＸ軸回転／高速高速																		*/
			m_fRAdd += 0.3f;
			if(m_fRAdd < (float)Math.PI * 2){
			}else{
				m_fRAdd -= (float)Math.PI * 2;
			}
			break;
		case					12	:	/*	ワープアニメ																			*/
			switch(m_nAnimCount & 3){
				case	0	:
				case	2	:
					m_vScale.y = 1.5f;
					break;
				case	1	:
					m_vScale.y = 1.3499999f;
					break;
				case	3	:
					m_vScale.y = 1.6500001f;
					break;
			}
			break;
		case					13	:	/*	飛びながらＸ軸回転＋ぱたぱた																	*/
			m_fRAdd += 0.15f;
			if(m_fRAdd < (float)Math.PI * 2){
			}else{
				m_fRAdd -= (float)Math.PI * 2;
			}
			Anim_05(m_nAnimCount);	
			break;
		case					14	:	/*	スーパーＨＡＮＥ																			*/
			m_fRAdd -= 0.1f;
			if(m_fRAdd < (float)Math.PI * 2){
				m_fRAdd += (float)Math.PI * 2;
			}
			break;
		case					15	:	/*	お空へ行くアニメーション																		*/
			m_vPos.y -= 40;
			break;
		case					16	:	/*	カニ歩きアニメ																			*/
			// While still, the pose stays 0. While moving, it cycles 1,2,1,3, changing every two
			// frames.
			if(!IsMove()){
				m_nChrL = 0;
				break;
			}
			switch((m_nAnimCount >> 1)&3){
				case	0				:
				case	2				:
					m_nChrL = 1;
					break;
				case	1				:
					m_nChrL = 2;
					break;
				case	3				:
					m_nChrL = 3;
					break;
			}
			break;
		case					17	:	/*	座り込み前傾																			*/
			m_fRAdd += 0.1f;
			if(m_fRAdd < (float)Math.PI / 2){
			}else{
				m_fRAdd = (float)Math.PI / 2;
			}
			break;
		case					18	:	/*	立ち上がり後傾																			*/
			m_fRAdd -= 0.1f;
			if(m_fRAdd < 0){
				m_fRAdd += (float)Math.PI * 2;
			}
			if(m_fRAdd > (float)Math.PI * 3 / 2){
			}else{
				m_fRAdd = (float)Math.PI * 3 / 2;
			}
			break;
		case					19	:	/*	後ろ向き歩行																				*/
			// Tilts by π/40 and moves 8 along Z per frame. Starting from 0, the tilt reaches π/2
			// after 20 frames, after which the clamp stops both tilting and moving.
			if(m_vRot.x < (float)Math.PI / 2){
			}else{
				/*	ひっくり返ったら終了*/
				m_vRot.x = (float)Math.PI / 2;
				break;
			}
			m_vRot.x += (float)Math.PI / 40;
			m_vPos.z += 8;
			break;
		case					20	:	/*	もう片方足あるアニメ																		*/
			switch((m_nAnimCount >> 2)&3){
			case	0				:
			case	2				:
				m_nChrL = 0;
				break;
			case	1				:
				m_nChrL = 1;
				break;
			case	3				:
				m_nChrL = 2;
				break;
			}
			break;
		case					21	:	/*	飛びながら繰り返す（ホッピング同期）												*/
			Anim_0101r(m_nAnimCount >> 1);
			Anim_05(m_nAnimCount);	
			break;
		case					22	:	/*	落っこちアニメ																			*/
			m_vPos.y -= 20;
			break;
		case					23	:	/*	そびえたつアニメ																			*/
			// Rises 20 per frame while below -15. For example, -60 goes to -40, -20 and 0, then
			// stops.
			if(m_vPos.y < -15){
				m_vPos.y += 20;
			}else{
			}
			break;
		case					24	:	/*	そびえたつアニメ																			*/
			if(m_vRot.x > -(float)Math.PI / 2){
			}else{
				m_vRot.x = -(float)Math.PI / 2;
				break;
			}
			m_vRot.x -= (float)Math.PI / 40;
			m_vPos.z -= 8;
			break;
		case					25	:	/*	バウンド繰り返し																			*/
			Anim_0102(m_nAnimCount >> 1);	
			Anim_05(m_nAnimCount);	
			break;
		case					26	:	/*	点滅アニメ																				*/
			{
				// Bit 1 of the counter toggles mirroring every two frames, replacing the
				// REVERSE-based setting.
				if(((m_nAnimCount >> 1)&1) == 0){
					ResetDisp(Def.DISP_REVERSE);
				}else{
					SetDisp(Def.DISP_REVERSE);
				}
			}
			break;
		case					27	:	/*	そびえたつアニメ																			*/
			m_vRot.x = -(float)Math.PI / 2;
			break;
		case					28	:	/*	なんか繰り返す																			*/
			Anim_0101r(m_nAnimCount);	
			break;
		case					29	:	/*	上下アニメ																				*/
			Anim_UpDown_Slow(m_nAnimCount);
			break;
		case					30	:	/*	毎フレーム歩行																			*/
			// Steps through poses 0–3, holding each for two frames. Case 31 holds each for four.
			m_nChrL = (m_nAnimCount >> 1)&3;
			break;
		case					31	:	/*	回転歩行（ホッピング同期）																	*/
			m_nChrL = (m_nAnimCount >> 2)&3;
			break;
		case					32	:	/*	左右ブレ																				*/
			switch((m_nAnimCount >> 1)&3){
			case	0				:
			case	2				:
				m_fRAdd = 0;
				break;
			case	1				:
				m_fRAdd = 0.1f;
				break;
			case	3				:
				m_fRAdd = -0.1f;
				break;
			}
			break;
		case					33	:	/*	ブルブル																				*/
			m_fRAdd += 0.5f;
			if(m_fRAdd < (float)Math.PI * 2){
			}else{
				m_fRAdd -= (float)Math.PI * 2;
			}
			break;
		}
	}
	public boolean IsBlank()
	{
		// Blank means unused and zero HP, which Delete produces. Off alone keeps HP, so a slot
		// released only by Off is not blank.
		if(!GetFlag(CChrParam.WORKUSE) && m_nHP == 0)return true;
		return false;
	}
	public boolean IsDisp(){
		if(!GetFlag(CChrParam.WORKUSE)) return false;
		if(GetFlag(CChrParam.NODISP))return false;
		return true;
	}
	public void SetDisp(int nBit)
	{
		m_nDisp |= nBit;
	}
	public void AddVect(float fVect){
		m_fVect += fVect;
		// RadLimits rewraps the sum before it is copied to the display rotation.
		m_fVect = Calc3D.RadLimits(m_fVect);
		m_vRot.y = m_fVect;
	}
	public float GetDispVect(){
		return m_vRot.y;
	}
	public void Off(){
		ResetFlag(CChrParam.WORKUSE);
	}
	public void MoveAction(){
		switch(m_nAct){
			case		1		:
				m_nAnim = 16;
				// Clearing flag NOANIM lets Anim advance again after StopAnim.
				ResetFlag(CChrParam.NOANIM);
				break;
		}
	}
	public void Anim_05(int nAnimCount){
		switch(nAnimCount & 7){
			case	0	:
			case	4	:
				m_fYAdd = 0;
				break;
			case	1	:
			case	3	:
				m_fYAdd = -5;
				break;
			case	2	:
				m_fYAdd = -7;
				break;
			case	5	:
			case	7	:
				m_fYAdd = 5;
				break;
			case	6	:
				m_fYAdd = 7;
				break;
		}
	}
	public boolean IsDead()
	{
		// Negative HP also counts as dead.
		if(m_nHP <= 0) return true;
		return false;
	}
	public float GetMoveVect(){
		return m_fVect;
	}
	public void Init()
	{
		// InitPrm runs first so the base parameters are reset before this class's own fields.
		InitPrm();
		m_vPos.x =
			m_vPos.y =
			m_vPos.z = 0;
		m_vRot.x =
			m_vRot.y =
			m_vRot.z = 0;
		m_vAnimS.x =
			m_vAnimS.y =
			m_vAnimS.z = 1;
		m_vMoved.x =
			m_vMoved.y =
			m_vMoved.z = 0;
		m_fVect = 0;
		m_fStartVect = 0;
		m_nDisp = 0;
		m_fYAdd = 0;
		m_fRAdd = 0;
		m_nMode = 0;
		m_nCount = 0;
		m_nAnimCount = 0;
		m_nEvent = 0;
		m_nDeadEvt = 0;
		m_nWork1 = m_nWork2 = m_nWork3 = 0;
		m_fWork1 = 0;
		m_nStopSe = Def.SEID_NONE;
		m_nHitCount = 0;
		m_nMuteki = 0;
		m_fHitVect = 0;
		m_nAftHaneL = -1;
		InitEvent();
	}
	public void Delete()
	{
		ResetFlag(CChrParam.WORKUSE);
		m_nHP = 0;
	}
	CChrWork()
	{
		Init();
	}
	public void InitBattle(){
		// Clears confusion, both damage flags, HANE and the hit counters, and sets m_nHaneChrL
		// back to -1, the same value m_nAftHaneL starts with.
		ResetDisp(Def.DISP_CONFUSION);
		ResetFlag(CChrParam.DAMAGE1);
		ResetFlag(CChrParam.DAMAGE2);
		ResetFlag(CChrParam.HANE);
		m_fHitVect = 0;
		m_nHitCount = 0;
		m_nMuteki = 0;
		m_nHaneChrL = -1;
	}
}
