/**
 * Drives every character work slot one frame at a time. Move walks slots 0 to Def.MAX_CHAR-1 and
 * skips unused works, and skips works flagged MOVED once. It sends DEAD works to MoveNpc_Dead,
 * works in mode CHRMODE_HANE to MoveNpc_Hane, and the rest to the MoveNpc_ handler picked by
 * m_nAlgo. Each handler is a state machine on m_nMode, timed by m_nWork1 or m_nCount, and most
 * monster handlers stop unless IsMoveMonster passes. Helpers handle targeting and approach, hit
 * tables and spawning beam works, while Clear ages the per-frame flags and counters of all used
 * works.
 */
class CNpcMove{
	/**
	 * Turn step NpcMove_Homing passes to HomingChrVect on each frame it has found a target, so
	 * approaching monsters swing toward their target by at most this much per frame.
	 */
	static final float DEF_HOMING_ANGLE = 0.6f;	//追尾の旋回角度

	// カラーパレット
	private static int[] m_anCosmoPalette = { 0,8,9 };

	//ホーミング
	public static void HomingTargetVect(CChrWork wk,CChrWork t,float fRot){
		//敵との角度を求める
		float fAngle = Calc3D.CalcAngleXZ(t.m_vPos,wk.m_vPos);

		//方向を指定する
		wk.SetVect(Calc3D.TurnAngle(wk.m_fVect,fAngle,fRot));
	}

	//■ＡＩ02
	public static void MoveNpc_24(CChrWork wk){
		// Leaves the work frozen in its current mode and counter outside play mode, so timers
		// resume where they stopped.
		if( !IsMoveMonster(wk) ) return;
		// Cycle: mode 1 walks and bounces at the area edge, mode 2 winds up for 8 frames and
		// fires, mode 3 holds the attack pose to frame 32 and idles to frame 40, then walking
		// resumes with the counter back at 0.
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			wk.m_nWork1 = 0;
			break;
		case 1:
			CCharMove.MoveChrVect(wk,wk.m_fVect,wk.GetSpeed());	//移動+壁ヒットチェック
			CSlgAlgo.AreaReverse(wk);	//エリア端だったら方向転換する

			// The counter keeps rising while no enemy is near, which is why the test is >= rather
			// than ==. GetNearEnemyDist returns 9999.9 when nothing is found, so that case never
			// triggers an attack.
			if( ++wk.m_nWork1 >= 8 && GetNearEnemyDist(wk) < 300 ){
				wk.m_nMode++;
				wk.m_nWork1 = 0;

				wk.SetFlag(CChrParam.NOANIM);	//攻撃モード

				wk.m_nChrL = 2;//攻撃
			}
			break;
		case 2:
			// The counter starts at 0 on entering mode 2, so the beam leaves on the 8th frame of
			// this mode, not the first.
			if( ++wk.m_nWork1 == 8 ){	//攻撃
				wk.m_nMode++;
				wk.m_nChrL = 3;
				wk.m_nWork1 = 0;

				wk.SetFlag(4);	//ビームを放つ
				// An m_nSe of 0xff means no sound for this work; the same test guards every
				// PlaySeG call in this class.
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生

				CChrWork bw;
				// CreateBeam can return null, and then only the sound and pose change. Otherwise
				// the beam keeps its starting hit size in m_fWork1 and starting x scale in
				// m_fHaneSpeed; MoveNpc_23, MoveNpc_25 and MoveNpc_39 add exactly these two fields
				// per frame as growth steps.
				if( (bw = CCharMove.CreateBeam(wk,wk.m_vPos,wk.m_nShotPrm,wk.m_fVect,0,0)) != null ){
					bw.m_vPos.Set(wk.m_vPos);
					bw.m_fWork1 = bw.m_fHitSize;
					bw.m_fHaneSpeed = bw.m_vScale.x;
				}
			}
			break;
		case 3:
			// Frames 33 to 39 pass with no change, giving an 8-frame pause after the pose is
			// released before walking starts.
			if( ++wk.m_nWork1 == 32 ){
				wk.m_nChrL = 0;

				wk.ResetFlag(	CChrParam.NOANIM	);	//攻撃モード
				wk.ResetFlag(	4	);	//ビームを放つ
			}
			else if( wk.m_nWork1 == 40 ){
				wk.m_nMode = 1;
				wk.m_nWork1 = 0;
			}
			break;
		}
	}
	//■プレイヤ方向へ回転
	public static void SetPlayerVect(CChrWork wk){
		//プレイヤを見る
		wk.LookAt(Vari.m_App.m_Player.m_vPos);
	}
	//■火花放出
	public static void MakeSpark(int nNum,D3DXVECTOR3 vPos,float fReSize,int nColorPaletteNo){
		// A count of zero or less spawns nothing; each spark is a separate effect at the same
		// position.
		for( int j = 0 ; j < nNum ; j++ ){
			Vari.MakeEffect(CEfcWork.EFC_SPARK,vPos,0,fReSize,nColorPaletteNo);
		}
	}


	//■ＡＩ0c
	public static void MoveNpc_12(CChrWork wk){
		// Arguments: countdown 5, brake timer 5, brake anim 3, beam anim 4, beam offset (0,0),
		// beam height 100.
		MoveNpc_ZakoB(wk,5,5,3,4,0,100,0);
	}
	//■ＡＩ0a
	public static void MoveNpc_10(CChrWork wk){
		// Cycle: mode 1 steers toward the work returned by GetEnemyFlagWork until something is
		// within 150 in front, then mode 2 shoots and returns to mode 1 after 16 frames.
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			// Returning here skips this frame's move, so the work stops on the spot where it saw
			// the enemy.
			if( CSlgAlgo.IsFrontEnemy(wk,150) != null ){	//前方がプレイヤだったら
				wk.m_nMode++;
				wk.m_nChrL = 3;
				wk.m_nWork1 = 0;
				wk.SetFlag(CChrParam.NOANIM);	//攻撃モード
				return;
			}
			//攻撃対象に向かって進む
			CChrWork et = CSlgAlgo.GetEnemyFlagWork(wk);
			// With no target from GetEnemyFlagWork the work neither turns nor moves this frame.
			if( et != null ){
				float fDist = wk.m_vPos.CalcDistance(et.m_vPos);
				// Turn rate grows as the target gets closer: at distance 1500 it turns 0.02, at
				// 1000 0.05, at 500 0.1 and at 300 0.2 per frame.
				float fHomingRot = 0.02f;
				if( fDist < 400 ){	//距離が400未満だったら固めに回転
					fHomingRot = 0.2f;
				}
				else if( fDist < 800 ){
					fHomingRot = 0.1f;
				}
				else if( fDist < 1200 ){
					fHomingRot = 0.05f;
				}
				CSlgAlgo.HomingChrVect(wk,et,fHomingRot);
				CCharMove.MoveChrVect(wk,wk.m_fVect,wk.GetSpeed());
			}
			break;
		case 2:	//攻撃
			// Timeline from entering mode 2: beam on frame 3 from a point 75 ahead, pose released
			// on frame 12, back to chasing on frame 16.
			if( ++wk.m_nWork1 == 3 ){
				D3DXVECTOR3 ofs = new D3DXVECTOR3(0,0,75);
				D3DXVECTOR3 vPos = Calc3D.GetPos(wk.m_vPos,wk.m_fVect,ofs);

				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生

				// The fifth argument, 500 here, is the beam height value also passed as fBeamY by
				// other callers.
				CChrParam bw = CCharMove.CreateBeam(wk,vPos,wk.m_nShotPrm,wk.m_fVect,500,0);
				if( bw != null ){
					bw.SetStr(0,wk.GetStr());	//先に攻撃力のみをセットする
				}
			}
			else if( wk.m_nWork1 == 12 ){
				wk.m_nChrL = 0;

				wk.ResetFlag(	CChrParam.NOANIM	);	//攻撃モード
			}
			else if( wk.m_nWork1 == 16 ){
				wk.m_nMode = 1;
				wk.m_nWork1 = 0;
			}
			break;
		}
	}
	//■ＡＩハネ
	public static void MoveNpc_Hane(CChrWork wk){
		// Each frame moves along m_fHitVect and then halves the speed, so a push starting at 40
		// covers 40, 20, 10 and so on, approaching 80 in total, until m_nHitCount reaches zero.
		wk.m_nHitCount--;
		CCharMove.MoveChrVect(wk,wk.m_fHitVect,wk.m_fHaneSpeed);//移動+壁ヒットチェック
		wk.m_fHaneSpeed *= 0.5f;

		// Returning to mode 1 ends the push state that Move dispatches on mode CHRMODE_HANE.
		if( wk.m_nHitCount <= 0 ){
			wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			wk.m_nChrL = 0;
			wk.m_nMode = 1;
			// Forces the counter back to exactly 0, since it may have been set at or below zero
			// already before the decrement.
			wk.m_nHitCount = 0;
		}
	}
	//■ＡＩ22
	public static void MoveNpc_34(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		// The spawn point 400 ahead along the facing is rebuilt every frame, though only the beam
		// on frame 10 of mode 2 uses it.
		D3DXVECTOR3 ofs = new D3DXVECTOR3(0,0,400);
		D3DXVECTOR3 vPos = Calc3D.GetPos(wk.m_vPos,wk.m_fVect,ofs);

		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			// Waits 32 frames, then mode 2 runs 50 frames: the beam on frame 10, the pose released
			// and the counter reset on frame 50.
			if( ++wk.m_nCount >= 32 ){
				wk.m_nMode = 2;
				wk.m_nChrL = 2;
				wk.m_nCount = 0;
				wk.SetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			break;
		case 2:
			wk.m_nCount++;
			if( wk.m_nCount == 10 ){
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生
				CChrWork bw;
				if( (bw = CCharMove.CreateBeam(wk,wk.m_vPos,wk.m_nShotPrm,wk.m_fVect,0,0)) != null ){
					// CreateBeam receives the work's own position, and the beam is then moved to
					// the point 400 ahead.
					bw.m_vPos.Set(vPos);
					bw.m_fWork1 = bw.m_fHitSize;
					bw.m_fHaneSpeed = bw.m_vScale.x;
				}
			}
			if( wk.m_nCount >= 50 ){
				wk.m_nMode = 1;
				wk.m_nChrL = 0;
				wk.m_nCount = 0;

				wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			break;
		}
	}
	//■ＡＩ13
	public static void MoveNpc_19(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			// Stays in mode 1 forever and fires once every 16 frames; each beam gets m_nWork2 set
			// to the owner's slot number so it can refer back to its shooter.
			if( ++wk.m_nWork1 >= 16 ){
				wk.m_nWork1 = 0;
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生

				CChrWork bw;
				if( (bw = CCharMove.CreateBeam(wk,wk.m_vPos,wk.m_nShotPrm,wk.m_fVect,0,0)) != null ){
					bw.m_nWork2 = wk.m_nWorkNo;
					bw.m_vPos.Set(wk.m_vPos);
				}
			}
			break;
		}
	}
	//■ＡＩ14
	public static void MoveNpc_42(CChrWork wk){
		// Partner work whose slot is stored in m_nWork2; this handler hides it and removes its hit
		// on frame 3 of rising and shows it again on frame 3 of sinking. There is no IsMoveMonster
		// gate here.
		CChrWork wk_w2 = Vari.GetChrWork(wk.m_nWork2);

		switch(wk.m_nMode){
		case 0:	//上昇
			wk.m_nCount++;
			// Rises by 38 per frame through m_vMoved for 8 frames, 304 in all, before mode 1 waits
			// 10 frames and mode 2 starts the attack.
			wk.m_vMoved.y += 38.0f;
			if( wk.m_nCount == 8 ){
				wk.m_nMode++;
				wk.ResetFlag(CChrParam.NOANIM);
				wk.m_nCount = 0;
			}
			else if( wk.m_nCount == 3 ){
				wk.m_nChrL = 1;
				wk_w2.SetFlag(CChrParam.NOATARI);
				wk_w2.SetFlag(CChrParam.NODISP);
			}
			break;
		case 1:	//待ち
			if( ++wk.m_nCount >= 10 ){
				wk.m_nMode++;
				wk.m_nCount = 0;

				wk.m_nChrL = 2;
				wk.SetFlag(CChrParam.NOANIM);	//攻撃モード

				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生
			}
			break;
		case 2:	//攻撃
			// Frames 1 to 23 spray thorn effects at a point 250 ahead at height 150, each turned a
			// random amount around the facing, after which the attack pose is released from frame
			// 26.
			if( ++wk.m_nCount < 24 ){
				D3DXVECTOR3 tv = new D3DXVECTOR3(wk.m_vPos);

				tv.y = 150;
				tv.x += Calc3D.Sin(wk.m_fVect)*250;
				tv.z += Calc3D.Cos(wk.m_fVect)*250;

				Vari.MakeEffect(CEfcWork.EFC_THORN1,tv,wk.m_fVect + Calc3D.DEGtoRAD(Calc3D.Rand(40)-20),0,0);
				Vari.MakeEffect(CEfcWork.EFC_THORN2,tv,wk.m_fVect + Calc3D.DEGtoRAD(Calc3D.Rand(40)-20),0,0);
			}
			else if( wk.m_nCount >= 26 ){
				wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			// Frame 34 ends the attack and starts sinking with hits disabled; this check comes
			// before the thorn-beam chain so it always wins.
			if( wk.m_nCount >= 34 ){
				wk.m_nMode++;
				wk.m_nCount = 0;

				wk.m_nChrL = 1;
				wk.SetFlag(CChrParam.NOANIM);	//攻撃モード

				wk.SetFlag(CChrParam.NOATARI);
			}
			else if( wk.m_nCount == 6 || wk.m_nCount == 9 || wk.m_nCount == 12 || wk.m_nCount == 15 ||
					 wk.m_nCount == 18 || wk.m_nCount == 21 || wk.m_nCount == 24  ){
				//トゲを歩いて飛ばしてく（１つ出す）
				float len = (wk.m_nCount-2)*90.0f;
				D3DXVECTOR3 tv = new D3DXVECTOR3(wk.m_vPos);
				tv.x += Calc3D.Sin(wk.m_fVect) * len;
				tv.z += Calc3D.Cos(wk.m_fVect) * len;

				CChrWork bw;
				if( (bw = CCharMove.CreateBeam(wk,tv,wk.m_nShotPrm,wk.m_fVect,0,0)) != null ){
					bw.m_vPos.Set(tv);
					bw.m_fWork1 = bw.m_fHitSize;
					bw.m_fHaneSpeed = bw.m_vScale.x;
				}
			}
			break;
		case 3:
			wk.m_nCount++;
			// Sinking lowers both m_vPos.y and m_vMoved.y by 38 per frame for 8 frames.
			wk.m_vPos.y -= 38.0f;
			wk.m_vMoved.y -= 38.0f;
			if( wk.m_nCount == 8 ){
				// Sets the partner to mode 3 before this work deletes itself, since the partner
				// slot is only reachable through this work's m_nWork2.
				wk_w2.m_nMode = 3;//還す
				wk.Delete();
			}
			else if( wk.m_nCount == 3 ){
				wk.m_nChrL = 4;
				wk_w2.ResetFlag(CChrParam.NODISP);
			}
			break;
		}
	}
	//■ＡＩ0d
	public static void MoveNpc_ZakoB(CChrWork wk,int nAttackWorkNo,int nBrakeTimer,int nBrakeModeAnimNo,int nBeamModeAnimNo,float fBeamOfsX,float fBeamY,float fBeamOfsZ){
		// Shared by MoveNpc_12. nAttackWorkNo must be at least 1: mode 2 decrements and tests for
		// exactly 0, so a start of 0 would run below zero and never advance.
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			// Initial search cone for NpcMove_Homing; that method overwrites m_fWork1 with 2π once
			// a target or wall is found, and mode 0 never runs again, so later searches use the
			// full circle.
			wk.m_fWork1 = 0.15707964f;//回転角度
			break;
		case 1:
			NpcMove_Homing(wk,600,wk.m_fWork1,nBrakeModeAnimNo,nAttackWorkNo);
			break;
		case 2:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				// Starting one above nBrakeTimer makes the first decrement in mode 3 match
				// nBrakeTimer, so the beam fires on the first frame of mode 3. With MoveNpc_12's
				// value 5, mode 3 starts at 6, fires at 5 and ends five frames later at 0.
				wk.m_nWork1 = nBrakeTimer+1;
			}
			break;
		case 3:	//攻撃
			wk.m_nWork1--;
			if( wk.m_nWork1 == nBrakeTimer ){
				D3DXVECTOR3 ofs = new D3DXVECTOR3(fBeamOfsX,0,fBeamOfsZ);
				D3DXVECTOR3 vPos = Calc3D.GetPos(wk.m_vPos,wk.m_fVect,ofs);
				wk.m_nChrL = nBeamModeAnimNo;	//攻撃
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生
				CCharMove.CreateBeam(wk,vPos,wk.m_nShotPrm,wk.m_fVect,fBeamY,14);
			}
			else if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				// Mode 4 then idles 12 frames before the search resumes.
				wk.m_nWork1 = 12;
				wk.m_nChrL = 0;

				wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			break;
		case 4:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode = 1;
			}
			break;
		}
	}
	//■ＡＩ15
	public static void MoveNpc_15(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			// m_nWork2 latches the attack state, so once an enemy has come within 300 the work
			// never walks straight again.
			if( wk.m_nWork2 == 1 || GetNearEnemyDist(wk) < 300 ){//攻撃モードもしくは近くにプレイヤが来た場合
				wk.m_nMode++;
				wk.m_nWork2 = 1;//攻撃モード
			}
			else{
				//直進
				CCharMove.MoveChrVect(wk,wk.m_fVect,wk.GetSpeed());	//移動+壁ヒットチェック
				CSlgAlgo.AreaReverse(wk);	//エリア端だったら方向転換する
			}
			break;
		case 2:
			// Full-circle search with approach distance 100; on contact it advances to mode 3 with
			// anim 4 and countdown 4.
			NpcMove_Homing(wk,100,2*(float)Math.PI,4,4);
			break;
		case 3:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				wk.m_nWork1 = 5;
			}
			break;
		case 4://攻撃
			wk.m_nWork1--;
			// Lunge timeline as the counter falls from 5: at 4 pose 5 and step 50, at 3 step 50
			// and a hit at (0,-13,140) radius 60, at 2 and 1 steps of 20, then mode 5.
			if( wk.m_nWork1 == 4 ){
				wk.m_nChrL = 5;
				CCharMove.MoveChrVect(wk,wk.m_fVect,50);	//移動+壁ヒットチェック
			}
			else if( wk.m_nWork1 == 3 ){	//攻撃
				CCharMove.MoveChrVect(wk,wk.m_fVect,50);	//移動+壁ヒットチェック
				Attack(wk,0,-13,140,60);	//攻撃
			}
			else if( wk.m_nWork1 == 2 ){
				CCharMove.MoveChrVect(wk,wk.m_fVect,20);	//移動+壁ヒットチェック
			}
			else if( wk.m_nWork1 == 1 ){
				wk.m_nChrL = 0;
				CCharMove.MoveChrVect(wk,wk.m_fVect,20);	//移動+壁ヒットチェック
				wk.m_fYAdd = 0;//Ｙ軸移動をなくす
				wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			else{
				wk.m_nMode++;
				// Mode 5 waits 3 frames and returns to mode 2, not mode 1, so the work keeps
				// chasing.
				wk.m_nWork1 = 3;
			}
			break;
		case 5:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode = 2;
			}
			break;
		}
	}
	//■ＡＩ28
	public static void MoveNpc_40(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			// m_fWork1 holds the base heading; mode 1 turns the facing toward it by 0.05 per
			// frame.
			wk.m_fWork1 = wk.m_fVect;
			break;
		case 1:
			wk.m_nCount++;
			wk.SetVect(Calc3D.TurnAngle(wk.m_fVect,wk.m_fWork1,0.05f));
			if( wk.m_nCount == 30 ){
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生
				// Frame 30 spawns the four fruits, frame 43 makes the work untouchable,
				// invulnerable and HEAVY, and frame 44 launches the beam.
				Create_Summon_Suika(wk);
			}
			else if( wk.m_nCount == 43 ){
				wk.SetFlag(CChrParam.NOATARI);
				wk.SetFlag(CChrParam.MUTEKI);
				wk.SetFlag(CChrParam.HEAVY);

			}
			else if( wk.m_nCount == 44 ){
				wk.SetVect(wk.m_fWork1);
				CChrWork bw = CCharMove.GetBeamWork(wk);
				if( bw == null ) break;
				//ビームにパラメータをセット
				bw.Set(Vari.m_PrmAll.GetPrm(wk.m_nShotPrm));
				if( wk.GetFlag(CChrParam.MONSTER) ) bw.SetFlag(CChrParam.MONSTER);	//敵フラグを追加

				//コピーした後にこのデータをセットする
				bw.SetVect(wk.m_fVect);//飛ぶ方向をセット
				bw.m_vPos.Set(wk.m_vPos);

				// The beam starts at a fixed height of -266 and carries the owner's slot in
				// m_nWork2.
				bw.m_vPos.y = -266;

				bw.m_nWork2 = wk.m_nWorkNo;
				wk.m_nMode = 2;
				wk.m_nCount = 0;
			}

			break;
		case 3:
			wk.m_nCount++;
			// Flags are cleared on every frame of mode 3, undoing the protection set on frame 43.
			wk.ResetFlag(CChrParam.HEAVY);
			wk.ResetFlag(CChrParam.NOATARI);
			wk.ResetFlag(CChrParam.MUTEKI);
			if( wk.m_nCount == 1 ){
				// Shifts the base heading by step: steps 0 and 3 subtract 0.6, steps 1 and 2 add
				// 0.6. From heading h that gives h-0.6, h, h+0.6, h, so successive beams sweep
				// left, centre, right, centre. The mask keeps the step in 0..3.
				if( wk.m_nWork2 == 0 || wk.m_nWork2 == 3 ) wk.m_fWork1 = Calc3D.RadLimits(wk.m_fWork1 - 0.6f);
				else wk.m_fWork1 = Calc3D.RadLimits(wk.m_fWork1 + 0.6f);
				//次に進む
				wk.m_nWork2++;
				wk.m_nWork2 &= 3;
			}
			if( wk.m_nCount >= 10 ){
				wk.m_nMode = 1;
				wk.m_nCount = 0;
			}
			break;
		}
	}
	//■
	public static void Create_Cosmo_Spark(int nNum,D3DXVECTOR3 vPos,float rangeX){
		// One vector is reused for all effects, reset to vPos before each offset.
		D3DXVECTOR3 tv = new D3DXVECTOR3();
		for( int j = 0 ; j < nNum ; j++ ){
			tv.Set(vPos);
			// The cast binds before the multiply, so rangeX 10.7 gives Rand(30) minus 16.05 on
			// each of x and z.
			tv.x += Calc3D.Rand((int)rangeX*3)-rangeX*1.5f;
			tv.z += Calc3D.Rand((int)rangeX*3)-rangeX*1.5f;
			Vari.MakeEffect(CEfcWork.EFC_COSMO,tv,0,0,0);
		}
	}
	//■ＡＩ29
	public static void MoveNpc_21(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		// All offsets are zero, so the beam starts at the work's own position.
		float fOfsY = 0.0f;
		float fOfsX = 0.0f;
		float fOfsZ = 0.0f;
		float fBeamY = 0.0f;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			CChrWork et;
			//近くにプレイヤが居る１ / １０π以内ならそっちへ向く
			if( (et = CSlgAlgo.SearchEnemy(wk,wk.m_fStartVect,0.31415927f,false)) != null ){
				//次に近いプレイヤの方に少しずつホーミング
				HomingTargetVect(wk,et,0.1f);
			}
			// Every 24 frames it winds up for 5 frames in mode 2, fires on the first frame of mode
			// 3, and mode 4 resets pose and counter in a single frame.
			if( ++wk.m_nWork1 >= 24 ){
				wk.m_nMode++;
				wk.m_nWork1 = 5;
				wk.SetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			break;
		case 2:
			wk.m_nChrL = 3;
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				wk.m_nWork1 = 4;
			}
			break;
		case 3:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 3 ){
				D3DXVECTOR3 ofs = new D3DXVECTOR3(fOfsX,fOfsY,fOfsZ);
				D3DXVECTOR3 vPos = Calc3D.GetPos(wk.m_vPos,wk.m_fVect,ofs);
				wk.m_nChrL = 4;
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生
				CCharMove.CreateBeam(wk,vPos,wk.m_nShotPrm,wk.m_fVect,fBeamY,128);
			}
			else if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				wk.m_nWork1 = 5;
			}
			break;
		case 4:
			wk.m_nChrL = 0;
			wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			wk.m_nMode = 1;
			wk.m_nWork1 = 0;
			break;
		}
	}
	//■
	public static void MoveNpc_17(CChrWork wk){
		// No IsMoveMonster gate. Mode 0 grows all axes by 0.2 per frame until x scale reaches 1,
		// then mode 1 drops it 100 per frame.
		switch(wk.m_nMode){
		case 0:
			wk.m_vScale.x += 0.2f;
			wk.m_vScale.y += 0.2f;
			wk.m_vScale.z += 0.2f;
			if( wk.m_vScale.x >= 1.0f ){
				wk.m_nMode = 1;
				wk.m_nWork1 = 0;
			}
			break;
		case 1:
			wk.m_vPos.y -= 100;//下降
			wk.m_nWork1++;
			// The delete test comes first, so a work that falls below 0 before frame 4 of mode 1
			// never deals its hit.
			if( wk.m_vPos.y < 0 ){
				wk.Delete();
			}
			else if( wk.m_nWork1 == 4 ){
				Attack(wk,0,0,0,wk.m_fHitSize);
			}
			break;
		}
	}
	//■
	public static CChrWork Create_Cosmo_Trip(CChrWork wk,D3DXVECTOR3 v){
		// Returns null when no beam work is free. Otherwise the copied parameter set is overridden
		// by position, random rotation, scale 2 and one of the three palette colours.
		CChrWork bw = CCharMove.GetBeamWork(wk);
		if( bw == null ) return null;
		//ビームにパラメータをセット
		bw.Set(Vari.m_PrmAll.GetPrm(wk.m_nShotPrm));

		//コピーした後にこのデータをセットする
		bw.m_vPos.Set(v);

		bw.m_vRot.x = Calc3D.AngleRand();
		bw.m_vRot.y = Calc3D.AngleRand();
		bw.m_vRot.z = Calc3D.AngleRand();

		bw.m_vScale.x = 2.0f;
		bw.m_vScale.y = 2.0f;
		bw.m_vScale.z = 2.0f;

		bw.m_nColor = m_anCosmoPalette[Calc3D.Rand(3)];	//カラーパレット

		if( wk.GetFlag(CChrParam.MONSTER) ) bw.SetFlag(CChrParam.MONSTER);	//敵フラグを追加

		// MOVED makes the next Move pass skip this work once, so it is not moved in the frame that
		// created it.
		bw.SetFlag(CChrParam.MOVED);

		return bw;
	}
	//■
	public static void Attack_Beam(CChrWork wk,float ofsx,float ofsy,float fOfsZ,float fRadius){
		// Builds a one-entry hit table, applies it, then passes the same table to DeleteBeam; the
		// hit result is not returned.
		CHitTable pHT = new CHitTable();
		pHT.Add(wk,ofsx,ofsy,fOfsZ,fRadius);	//すべての当たり判定情報をテーブルに置く

		Vari.m_App.m_Attack.Attack(wk,pHT,CBtlAttack.ATTACK_NORMAL);				//攻撃
		Vari.m_App.m_Attack.DeleteBeam(wk,pHT);				//球がヒットした場合とその他の条件のとき、球を消す
	}
	//■ＡＩ11
	public static void MoveNpc_13(CChrWork wk){
		boolean bDelete = false;
		// Hit and counter checks run both before and after the move, so a target overlapping
		// either the start or the end position of this frame's step is caught.
		if( Attack(wk,0,0,0,wk.m_fHitSize) ){	//攻撃
			wk.Delete();
			return;
		}
		//カウンタバランス発動
		if( CSlgAlgo.CounterBarance(wk) ){
			wk.Delete();
			// The spark burst uses the position the work had when deleted.
			MakeSpark(8,wk.m_vPos,2,0);
			return;
		}

		//移動
		if( CCharMove.MoveBeamVect(wk,wk.m_fVect,wk.GetSpeed()) ) bDelete = true;
		//攻撃
		if( Attack(wk,0,0,0,wk.m_fHitSize) ){	//攻撃
			bDelete = true;
		}
		//カウンタバランス発動
		if( CSlgAlgo.CounterBarance(wk) ){
			wk.Delete();
			MakeSpark(8,wk.m_vPos,2,0);
			return;
		}

		// m_nWork1 is a remaining-frame limit; the beam is deleted when the move reports true, it
		// hits, or this reaches zero.
		if( --wk.m_nWork1 <= 0 ){	//回数制限
			bDelete = true;
		}

		if( bDelete ) wk.Delete();
	}
	//■ＡＩ1f（花火球）
	public static void MoveNpc_31(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		// Damage keeps resetting the timer, so a work hit in mode 1 delays its shot until 8 frames
		// after the last damage frame.
		if( wk.GetFlag(CChrParam.DAMAGE1) || wk.GetFlag(CChrParam.DAMAGE2) ) wk.m_nWork1 = 0;

		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			wk.m_nWork1++;
			// Fires one beam on frame 8 carrying the owner slot and its start hit size, then walks
			// from frame 20.
			if( wk.m_nWork1 == 8 ){
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生
				//花火放出
				CChrWork bw;
				if( (bw = CCharMove.CreateBeam(wk,wk.m_vPos,wk.m_nShotPrm,wk.m_fVect,0,0)) != null ){
					bw.m_vPos.Set(wk.m_vPos);
					bw.m_nWork2 = wk.m_nWorkNo;
					bw.m_fWork1 = bw.m_fHitSize;
				}
			}
			if( wk.m_nWork1 == 20 ){
				wk.m_nMode = 2;
				wk.m_nWork1 = 0;
			}
			break;
		case 2:
			wk.m_nWork1 = 0;
			CCharMove.MoveChrVect(wk,wk.m_fVect,wk.GetSpeed());	//移動+壁ヒットチェック
			CSlgAlgo.AreaReverse(wk);	//エリア端だったら方向転換する
			// Checking DAMAGE2 as well as DAMAGE1 catches damage that Clear has already aged by
			// one step.
			if( wk.GetFlag(CChrParam.DAMAGE1) || wk.GetFlag(CChrParam.DAMAGE2) ) wk.m_nMode = 1;
			break;
		}
	}
	//■ワーク処理クリア
	//	１フレーム単位で発生するブール値をカウントクリアする
	public static void Clear(){
		// do-while assumes Def.MAX_CHAR is at least 1; continue jumps to the loop condition, so i
		// still advances.
		int i = 0;
		do{
			CChrWork cw = Vari.GetChrWork(i);
			if( cw.GetFlag(CChrParam.WORKUSE) == false ) continue;
			// MOVED is cleared here too, so it never outlasts one Clear cycle, even for works Move
			// skipped.
			cw.ResetFlag(CChrParam.MOVED);
			cw.ResetFlag(CChrParam.CARRY);
			// A set DAMAGE1 is cleared and carried over as DAMAGE2 until the next call, so code
			// testing either flag still sees the event one call later.
			if( cw.GetFlag(CChrParam.DAMAGE1) ){
				cw.ResetFlag(	CChrParam.DAMAGE1	);
				cw.SetFlag(		CChrParam.DAMAGE2	);
			}
			else{
				cw.ResetFlag(CChrParam.DAMAGE2);
			}

			// Both countdowns stop at 0 and never go negative.
			if( cw.m_nMuteki > 0 ) cw.m_nMuteki--;

			if( cw.m_nInvisible > 0 ) cw.m_nInvisible--;
		}while(++i < Def.MAX_CHAR);
	}
	//■ＡＩ1b
	public static void MoveNpc_Zako(CChrWork wk
		,int nAttackWorkNo
		,int nBrakeModeAnimNo
		,int nAttackModeAnimNo
		,float fOfsX
		,float fOfsY
		,float fOfsZ
		,float fAttackRadius
		,float fDetectPcDistance
		,boolean bSetYAdd)
	{
		if( !IsMoveMonster(wk) ) return;
		// The x scale sizes the whole attack, e.g. MoveNpc_11's values at scale 1.5 become offset
		// (0,93,78), radius 90 and detection 150.
		float fScale = wk.m_vScale.x;

		fOfsX *= fScale;
		fOfsY *= fScale;
		fOfsZ *= fScale;
		// fAttackRadius is used only as the hit radius passed to Attack.
		fAttackRadius *= fScale;
		//いきなり指定のワークに変わる場合もあるんで、大きさにあわせて識別半径を移動する
		fDetectPcDistance *= fScale;

		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			wk.m_fWork1 = 0.15707964f;//回転角度
			break;
		case 1:
			NpcMove_Homing(wk,fDetectPcDistance,wk.m_fWork1,nBrakeModeAnimNo,nAttackWorkNo);
			break;
		case 2:
			// Countdown from nAttackWorkNo set by NpcMove_Homing; like MoveNpc_ZakoB it needs a
			// start of at least 1.
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				wk.m_nWork1 = 5;
			}
			break;
		case 3:	//攻撃
			wk.m_nWork1--;
			// Lunge as the counter falls from 5: at 4 and 3 the work steps 50 and hits, at 2 and 1
			// it steps 20, and the optional Y lift goes 40, 60, 40 and then 0. At 0 mode 4 idles 7
			// frames before searching again.
			if( wk.m_nWork1 == 4 ){
				wk.m_nChrL = nAttackModeAnimNo;
				CCharMove.MoveChrVect(wk,wk.m_fVect,50);	//移動+壁ヒットチェック
				if( bSetYAdd ) wk.m_fYAdd = 40;//Ｙ軸移動増加
				Attack(wk,fOfsX,fOfsY,fOfsZ,fAttackRadius);	//攻撃
			}
			else if( wk.m_nWork1 == 3 ){	//攻撃
				CCharMove.MoveChrVect(wk,wk.m_fVect,50);	//移動+壁ヒットチェック
				if( bSetYAdd ) wk.m_fYAdd = 60;//Ｙ軸移動増加
				Attack(wk,fOfsX,fOfsY,fOfsZ,fAttackRadius);	//攻撃
			}
			else if( wk.m_nWork1 == 2 ){
				CCharMove.MoveChrVect(wk,wk.m_fVect,20);	//移動+壁ヒットチェック
				if( bSetYAdd ) wk.m_fYAdd = 40;//Ｙ軸移動増加
			}
			else if( wk.m_nWork1 == 1 ){
				wk.m_nChrL = 0;
				CCharMove.MoveChrVect(wk,wk.m_fVect,20);	//移動+壁ヒットチェック
				wk.m_fYAdd = 0;//Ｙ軸移動をなくす
				wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			else{
				wk.m_nMode++;
				wk.m_nWork1 = 7;
			}
			break;
		case 4:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode = 1;
			}
			break;
		}
	}
	//■もっとも近くにいるプレイヤまでの距離を取得
	public static float GetNearEnemyDist(CChrWork wk){
		CChrWork et;
		// Searches only a half-circle cone around the current facing; 9999.9 stands for no enemy
		// found, so any distance test like < 300 fails then.
		if( (et = CSlgAlgo.SearchEnemy(wk,wk.m_fVect,0.5f*(float)Math.PI,true)) == null ) return 9999.9f;
		return wk.m_vPos.CalcDistance(et.m_vPos);
	}
	//■実際にＮＰＣが動かすようにする
	public static boolean IsMoveMonster(CChrWork wk){
		// NPC handlers that call this do nothing outside game mode GAMEMODE_PLAY.
		if( Slg.m_nGameMode != Slg.GAMEMODE_PLAY ) return false;
		return true;
	}
	//■攻撃
	public static boolean Attack(CChrWork wk,float ofsx,float ofsy,float fOfsZ,float fRadius){
		CHitTable pHT = new CHitTable();
		pHT.Add(wk,ofsx,ofsy,fOfsZ,fRadius);	//すべての当たり判定情報をテーブルに置く

		// Returns the hit result; callers delete themselves, freeze or cut a dash short when it is
		// true.
		return Vari.m_App.m_Attack.Attack(wk,pHT,CBtlAttack.ATTACK_NORMAL);				//攻撃
	}
	//■ＡＩ26
	public static void MoveNpc_14(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		// After a hit m_nCount is 6, so the next 6 calls return here and skip moving and
		// attacking.
		if( wk.m_nCount > 0 ){
			wk.m_nCount--;
			return;
		}
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			CCharMove.MoveChrVect(wk,wk.m_fVect,wk.GetSpeed());	//移動+壁ヒットチェック
			CSlgAlgo.AreaReverse(wk);	//エリア端だったら方向転換する
			break;
		}
		//攻撃
		if( Attack(wk,0,0,10,wk.m_fHitSize) ){
			wk.m_nCount = 6;//ヒットしたら６フレーム固まる
		}
	}
	//■ＮＰＣ追尾処理
	public static float NpcMove_Homing(CChrWork wk,float fApDistance,float fDir,int nBrakeModeAnimNo,int nAttackWorkNo){
		// Returns 9999.9 unless a target was found ahead or in front.
		float ret = 9999.9f;
		// The search cone is fDir; callers that pass m_fWork1 are widened to 2π by the writes
		// below.
		CChrWork et = CSlgAlgo.SearchEnemy(wk,wk.m_fVect,fDir,true);
		if( et != null ){
			CSlgAlgo.HomingChrVect(wk,et,DEF_HOMING_ANGLE);	//角度ホーミング
			//距離を取っておく
			ret = wk.m_vPos.CalcDistance(et.m_vPos);
			wk.m_fWork1 = 2*(float)Math.PI;
		}

		//移動
		CCharMove.MoveChrVect(wk,wk.m_fVect,wk.GetSpeed());	//移動+壁ヒットチェック

		//壁に当たったら回転
		if( Vari.m_App.m_Game.m_nHitWallX != -1 ){
			wk.m_fWork1 = 2*(float)Math.PI;
		}

		//攻撃待ちに変わる条件をチェック
		if( (et = CSlgAlgo.IsFrontEnemy(wk,fApDistance)) != null ){
			wk.m_nMode++;
			//固める
			wk.StopAnim();
			wk.ResetDisp(Def.DISP_REVERSE);
			wk.m_nChrL = nBrakeModeAnimNo;
			wk.m_nWork1 = nAttackWorkNo;
			//距離を取っておく
			ret = wk.m_vPos.CalcDistance(et.m_vPos);
		}
		return ret;
	}
	//■移動処理振り分け
	public static void Move(){
		// When the display is stopped no work moves at all this frame.
		if( Vari.m_App.IsStopDisplay() ) return;
		CAllChrAction.CopyMoved();
		int i = 0;
		do{
			CChrWork wk = Vari.GetChrWork(i);
			if( !wk.GetFlag(CChrParam.WORKUSE) ) continue;

			// MOVED skips the work for one pass only; the flag is cleared as it is consumed.
			if( wk.GetFlag(CChrParam.MOVED) ){	//このフラグが立っていたら移動しない
				wk.ResetFlag(CChrParam.MOVED);	//フラグクリア
				continue;
			}

			//デッドなら
			if( wk.GetFlag(CChrParam.DEAD) ){
				MoveNpc_Dead(wk);
			}
			//特別なのは関数コールを使う
			else if( wk.m_nMode == Def.CHRMODE_HANE ){	//ハネ
				MoveNpc_Hane(wk);
			}
			else
			{
				//↓アルゴリズムごと
				switch(wk.m_nAlgo){
				case 10:
					MoveNpc_10(wk);
					break;
				case 11:
					MoveNpc_11(wk);
					break;
				case 12:
					MoveNpc_12(wk);
					break;
				case 13:
					MoveNpc_13(wk);
					break;
				case 14:
					MoveNpc_14(wk);
					break;
				case 15:
					MoveNpc_15(wk);
					break;
				case 16:
					MoveNpc_16(wk);
					break;
				case 17:
					MoveNpc_17(wk);
					break;
				case 19:
					MoveNpc_19(wk);
					break;
				case 20:
					MoveNpc_20(wk);
					break;
				case 21:
					MoveNpc_21(wk);
					break;
				case 22:
					MoveNpc_22(wk);
					break;
				case 23:
					MoveNpc_23(wk);
					break;
				case 24:
					MoveNpc_24(wk);
					break;
				case 25:
					MoveNpc_25(wk);
					break;
				case 26:
					MoveNpc_26(wk);
					break;
				case 27:
					MoveNpc_27(wk);
					break;
				case 28:
					MoveNpc_28(wk);
					break;
				case 29:
					MoveNpc_29(wk);
					break;
				case 30:
					MoveNpc_30(wk);
					break;
				case 31:
					MoveNpc_31(wk);
					break;
				case 32:
					MoveNpc_32(wk);
					break;
				case 33:
					MoveNpc_33(wk);
					break;
				case 34:
					MoveNpc_34(wk);
					break;
				case 35:
					MoveNpc_35(wk);
					break;
				case 36:
					MoveNpc_36(wk);
					break;
				case 37:
					MoveNpc_37(wk);
					break;
				case 38:
					MoveNpc_38(wk);
					break;
				case 39:
					MoveNpc_39(wk);
					break;
				case 40:
					MoveNpc_40(wk);
					break;
				case 41:
					MoveNpc_41(wk);
					break;
				case 42:
					MoveNpc_42(wk);
					break;
				}
			}
		}while(++i < Def.MAX_CHAR);
	}
	//■触ってまっすぐ飛ぶ相手か
	public static CChrWork IsFrontPlayer(CChrWork wk,float fRadius){
		// The loop body runs once, testing only slot 0; it returns that work when it is within
		// fRadius plus both hit sizes on the XZ plane and within 0.17 of the facing, else null.
		int i = 0;
		do{
			CChrWork t = Vari.GetChrWork(i);
			if( t.m_vPos.CalcDistanceXZ(wk.m_vPos) > (fRadius+wk.m_fHitSize+t.m_fHitSize) ) continue;
			//狭い角度の場合のみ True を返す
			float ang = Calc3D.CalcAngleXZ(t.m_vPos,wk.m_vPos);//敵との角度を求める
			if( Calc3D.CalcAngleVect(ang,wk.m_fVect) > 0.17f ) return null;	//10度

			return t;
		}while(++i < 1);
		return null;
	}
	//■ＡＩ1c
	public static void MoveNpc_28(CChrWork wk){
		CChrWork tw = null;
		// An m_nWork2 of -1 means no target. While the target lives, touching it heals 12 and ends
		// the projectile; otherwise it homes at 0.8 per frame.
		if( wk.m_nWork2 != -1 ){
			tw = Vari.GetChrWork(wk.m_nWork2);
			if( !tw.IsDead() ){
				if( wk.m_vPos.CalcDistance(tw.m_vPos) <= wk.m_fHitSize + tw.m_fHitSize ){	//ターゲットにあたったら
					CSlgAlgo.Heal(wk,tw,12);
					wk.Delete();
					return;
				}
				CSlgAlgo.HomingChrVect(wk,tw,0.8f);//ターゲットが居るかぎりはホーミングする
			}
			//HPが高い相手が既にデッド状態の時は終了
			else{
				wk.m_nWork2 = -1;	//ターゲットを消す
				tw = null;
			}
		}

		// A true result from MoveBeamVect deletes the projectile only once its target is gone.
		if( CCharMove.MoveBeamVect(wk,wk.m_fVect,wk.GetSpeed()) ){//移動
			//ターゲットを無くしたら消える
			if( tw == null ){
				wk.Delete();
				return;
			}
		}
		// Lifetime of 200 frames whether or not the target is reached.
		if( ++wk.m_nWork1 >= 200 ){
			wk.Delete();
			return;
		}
		//煙出す
		Vari.MakeEffect(CEfcWork.EFC_SMOKE,wk.m_vPos,0,1.0f,0);
	}
	//■ＡＩ25
	public static void MoveNpc_26(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			wk.m_fWork1 = 0.15707964f;//回転角度
			break;
		case 1:
			NpcMove_Homing(wk,600,wk.m_fWork1,2,5);
			break;
		case 2:
			// Countdown 5 from NpcMove_Homing, then a 16-frame dash at double speed with Y lift 60
			// and x rotation rising by 0.15 per frame.
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				wk.m_nWork1 = 16;
				wk.m_nChrL = 3;

				wk.m_fYAdd = 60;
			}
			break;
		case 3:
			wk.m_nWork1--;
			if( wk.m_nWork1 > 0 ){
				CCharMove.MoveChrVect(wk,wk.m_fVect,wk.GetSpeed()*2);	//移動+壁ヒットチェック
				// A hit zeroes the counter; the next decrement gives -1, which fails > 0 and ends
				// the dash early.
				if( Attack(wk,0,0,30,wk.m_fHitSize) ){
					wk.m_nWork1 = 0;
				}
				wk.m_vRot.x = Calc3D.RadLimits(wk.m_vRot.x + 0.15f);
			}
			else{
				wk.m_nMode++;
				wk.m_nChrL = 2;
				wk.m_vRot.x = 0;
				wk.m_nWork1 = 10;

				wk.m_fYAdd = 0;
			}
			break;
		case 4:
			// Mode 4 lasts 10 frames: the pose returns after 4 frames, when the counter reads 6,
			// and the search resumes at 0.
			wk.m_nWork1--;
			if( wk.m_nWork1 == 6 ){
				wk.m_nChrL = 0;
				wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode = 1;
			}
			break;
		}
	}
	//■ＡＩ2d（トルネード）
	public static void MoveNpc_38(CChrWork wk){
		// Frames 1 to 4 widen x and z by 0.2, taking Create_Tornade's 0.2 start to 1.0, and set
		// the hit size from GetMP. Frames 5 to 9 hold, and from frame 10 y shrinks by 0.2 until it
		// is at or below 0.1.
		if( ++wk.m_nCount < 5 ){
			wk.m_vScale.x += 0.2f;
			wk.m_vScale.z += 0.2f;
			wk.m_fHitSize = wk.GetMP();
		}
		else if( wk.m_nCount >= 10 ){
			wk.m_vScale.y -= 0.2f;

			if( wk.m_vScale.y <= 0.1f ){
				wk.Delete();
				return;
			}
		}
		// Hits on frames 4, 8 and 12 only, if the work still exists then.
		if( wk.m_nCount >= 4 && wk.m_nCount <= 14 && (wk.m_nCount & 3) == 0 ){
			Attack_Beam(wk,0,0,0,wk.m_fHitSize);
		}
	}
	//■
	public static CChrWork Create_Tornade(CChrWork wk,D3DXVECTOR3 v){
		// Returns null when no beam work is free. Only x and z start at 0.2, so the funnel grows
		// sideways while y keeps its parameter value; MOVED skips its first Move pass.
		CChrWork bw = CCharMove.GetBeamWork(wk);
		if( bw == null ) return null;
		//ビームにパラメータをセット
		bw.Set(Vari.m_PrmAll.GetPrm(wk.m_nShotPrm));

		//コピーした後にこのデータをセットする
		bw.m_vPos.Set(v);

		bw.m_vScale.x = 0.2f;
		bw.m_vScale.z = 0.2f;

		if( wk.GetFlag(CChrParam.MONSTER) ) bw.SetFlag(CChrParam.MONSTER);	//敵フラグを追加

		bw.SetFlag(CChrParam.MOVED);

		return bw;
	}
	//■ＡＩ20
	public static void MoveNpc_22(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			// Fires one beam after 8 frames, then waits in mode 2 until damaged, when it restarts
			// the count and fires again.
			if( ++wk.m_nWork1 >= 8 ){
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生

				CChrWork bw;
				if( (bw = CCharMove.CreateBeam(wk,wk.m_vPos,wk.m_nShotPrm,wk.m_fVect,0,0)) != null ){
					bw.m_vPos.Set(wk.m_vPos);
					bw.m_nWork2 = wk.m_nWorkNo;
					bw.m_fWork1 = bw.m_fHitSize;
					bw.m_fHaneSpeed = bw.m_vScale.x;
				}
				wk.m_nMode++;
			}
			break;
		case 2:
			if( wk.GetFlag(CChrParam.DAMAGE1) || wk.GetFlag(CChrParam.DAMAGE2) ){
				wk.m_nMode = 1;
				wk.m_nWork1 = 0;
			}
			break;
		}
	}
	//■くらげ
	public static void MoveNpc_11(CChrWork wk){
		// Arguments: countdown 4, brake anim 2, attack anim 3, offset (0,62,52), hit radius
		// 60, detection 100, with Y lift.
		MoveNpc_Zako(wk,4,2,3,0,62,52,60,100,true);
	}
	//■犬
	public static void MoveNpc_20(CChrWork wk){
		// Follows the work in slot m_nWork2 and disappears as soon as that work is damaged or
		// dead.
		CChrWork pw = Vari.GetChrWork(wk.m_nWork2);
		if(	 pw.GetFlag(CChrParam.DAMAGE1) ||
			 pw.GetFlag(CChrParam.DAMAGE2) ||
			pw.GetFlag(CChrParam.DEAD) )
		{
			wk.Delete();
			return;
		}
		wk.m_vPos.Set(pw.m_vPos);
		// Per frame x and z grow 10% while y shrinks 15%; from y 1.0 it takes 15 frames to reach
		// 0.1 or less (0.85^15 ≈ 0.087), by which time x is about 4.2.
		wk.m_vScale.x *= 1.1f;
		wk.m_vScale.y *= 0.85f;
		wk.m_vScale.z *= 1.1f;
		wk.m_fHitSize *= 1.1f;

		if( wk.m_vScale.y <= 0.1f ){
			wk.Delete();
			return;
		}
		CSlgAlgo.HazikiEnemy(wk);
	}
	//■ＡＩ1d
	public static void MoveNpc_36(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			// Waits until an enemy in the half-circle ahead is closer than 900.
			float fDist = GetNearEnemyDist(wk);
			if( fDist < 900 ){
				wk.m_nMode++;
			}
			break;
		case 2://追尾
			// Gives up the chase once the returned distance is 900 or more, which includes the
			// 9999.9 returned when nothing is seen.
			if( NpcMove_Homing(wk,400,(float)Math.PI,4,4) >= 900 ){
				wk.m_nMode = 1;//探索に戻す
			}
			break;
		case 3:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				wk.m_nWork1 = 0;

				// The sound handle is kept in m_nStopSe so the breath sound can be referred to
				// later; it is replaced by Def.SEID_NONE after the flames end.
				wk.m_nStopSe = Vari.m_App.PlaySeG(wk.m_nSe);
			}
			break;
		case 4:
			wk.m_nWork1++;
			// Frames 1 to 12 emit flames (a recoloured set when the work has the water-attack
			// ability), frames 13 to 18 hold, and frame 19 moves to mode 5 with a 14-frame rest.
			if( wk.m_nWork1 <= 12 ){
				wk.m_nChrL = 5;
				int nBreathNo = 0;
				if( wk.m_Abi.GetFlagAbi(CAbility.ABI_ATT_WAT) ) nBreathNo = 1;
				Create_Fire_Breath(wk,0,68,120,nBreathNo);
			}else if( wk.m_nWork1 <= 18 ){
				wk.m_nStopSe = Def.SEID_NONE;//一応
			}else{
				wk.m_nMode++;
				wk.m_nWork1 = 14;
				wk.m_nChrL = 0;
				wk.ResetFlag(CChrParam.NOANIM);
			}

			// Hits every third frame with a reach that moves outward: frame 3 hits only at 200,
			// frames 6 and 9 at 200 and 300, frames 9 to 18 also at 400, and frames 15 and 18 only
			// at 300 and 400.
			if( wk.m_nWork1%3 == 0 ){
				CHitTable pHT = new CHitTable();

				if( wk.m_nWork1 < 12 ) pHT.Add(wk,0,50,200,60);	//すべての当たり判定情報をテーブルに置く
				if( wk.m_nWork1 > 4 )  pHT.Add(wk,0,50,300,80);	//すべての当たり判定情報をテーブルに置く
				if( wk.m_nWork1 > 8 )  pHT.Add(wk,0,50,400,80);	//すべての当たり判定情報をテーブルに置く

				Vari.m_App.m_Attack.Attack(wk,pHT,CBtlAttack.ATTACK_NORMAL);				//攻撃
			}
			break;
		case 5:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ) wk.m_nMode = 1;
			break;
		}
	}
	//■プレイヤワーク取得
	public static CChrWork GetPlayerWork(CChrWork wk){
		// The argument is not used; this always returns the single player work.
		return Vari.GetPlayerWork();
	}
	//■フルーツを設置する
	public static void Create_Summon_Suika(CChrWork wk){
		// Spawns up to four works from parameter set 53 facing 0, 90, 180 and 270 degrees,
		// stopping early when no beam work is free.
		int angCnt = 0;
		do{
			CChrWork bw = CCharMove.GetBeamWork(wk);
			if( bw == null ) break;
			//ビームにパラメータをセット
			bw.Set(Vari.m_PrmAll.GetPrm(53));
			bw.m_fVect = Calc3D.DEGtoRAD((float)angCnt*90.0f);

			bw.m_vPos.Set(wk.m_vPos);
		}while(++angCnt<4);
	}
	//■ＡＩ
	public static void MoveNpc_29(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		float fOfsY = 0.0f;
		float fOfsX = 0.0f;
		float fOfsZ = 0.0f;
		float fBeamY = 100;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			// After 28 frames it fires a burst of three: modes 2, 4 and 6 wind up 5 frames, modes
			// 3, 5 and 7 fire on their first frame and last 4, and mode 8 resets. The mode++ chain
			// relies on wind-up and fire modes alternating.
			if( ++wk.m_nWork1 >= 28 ){
				wk.m_nMode++;
				wk.m_nWork1 = 5;
			}
			break;
		case 2:
		case 4:
		case 6:
			wk.m_nChrL = 2;
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				wk.m_nWork1 = 4;
			}
			break;
		case 3:	//攻撃
		case 5:	//攻撃
		case 7:	//攻撃
			wk.m_nWork1--;
			if( wk.m_nWork1 == 3 ){
				float fVect = wk.m_fVect;
				D3DXVECTOR3 ofs = new D3DXVECTOR3(fOfsX,fOfsY,fOfsZ);
				D3DXVECTOR3 vPos = Calc3D.GetPos(wk.m_vPos,wk.m_fVect,ofs);
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生
				CCharMove.CreateBeam(wk,vPos,wk.m_nShotPrm,fVect,fBeamY,128);
			}
			else if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				wk.m_nWork1 = 5;
			}
			break;
		case 8:
			wk.m_nChrL = 0;
			wk.m_nMode = 1;
			wk.m_nWork1 = 0;
			break;
		}
	}
	//■
	public static void MoveNpc_32(CChrWork wk){
		// Follows the work in slot m_nWork2; when that work is damaged or dead this one is deleted
		// and the parent's m_nWork1 reset to 0.
		CChrWork pw = Vari.GetChrWork(wk.m_nWork2);
		if(	 pw.GetFlag(CChrParam.DAMAGE1) ||
			 pw.GetFlag(CChrParam.DAMAGE2) ||
			pw.GetFlag(CChrParam.DEAD) )
		{
			wk.Delete();
			pw.m_nWork1 = 0;
			return;
		}
		wk.m_vPos.Set(pw.m_vPos);
		wk.m_nWork1++;
		if( wk.m_nWork1 < 10 ){
			// For the first 9 frames y scale is used as the growth step for x and z, and m_fWork1
			// as the hit-size step.
			wk.m_vScale.x += wk.m_vScale.y;
			wk.m_vScale.z += wk.m_vScale.y;
			wk.m_fHitSize += wk.m_fWork1;
		}
		CMagicObj mgo = Vari.m_Magic.New();
		switch(wk.m_nAP){
		case 1:
			mgo.Set(wk,pw,CSlgAlgo.MAG_SHELL,CSlgAlgo.TARGET_ENEMY);//麻痺を化す1でつける
			break;
		case 2:
			// m_nAP picks the effect: 1 and 4 apply every frame, 2 heals only when the frame count
			// is a multiple of 16, and 3 applies only while the parent is in mode 2, copying its
			// facing and speed first.
			if( (wk.m_nWork1 & 15) == 0 ) mgo.Set(wk,pw,CSlgAlgo.MAG_HEAL,CSlgAlgo.TARGET_PLAYER);
			break;
		case 3:
			if( pw.m_nMode == 2 ){//クナイなど出てるときだけ
				wk.m_fHaneSpeed = pw.m_fVect;//飛ぶ方向を合わせておく
				wk.m_fSpeed = pw.m_fSpeed;
				mgo.Set(wk,pw,CSlgAlgo.MAG_CARRY,CSlgAlgo.TARGET_PLAYER);
			}
			break;
		case 4:
			mgo.Set(wk,pw,CSlgAlgo.MAG_GUARD,CSlgAlgo.TARGET_PLAYER);
			break;
		}
	}
	//■データイーター
	public static void MoveNpc_30(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			// Same close-range lunge as MoveNpc_15, entered directly in mode 3 with a 4-frame
			// countdown.
			if( CSlgAlgo.IsFrontEnemy(wk,150) != null ){	//前方がプレイヤだったら
				wk.m_nMode = 3;
				wk.m_nChrL = 4;
				wk.m_nWork1 = 4;
				wk.SetFlag(CChrParam.NOANIM);	//攻撃モード
				return;
			}
			//カーソルのアタイを食べさせる！
			if( wk.m_nWork2 == 1 ){
				wk.m_nMode = 2;
				return;
			}
			//攻撃対象に向かって進む
			CChrWork et = CSlgAlgo.GetEnemyFlagWork(wk);
			if( et != null ){
				float fDist = wk.m_vPos.CalcDistance(et.m_vPos);
				float fHomingRot = 0.02f;
				// Inside 600 the work latches m_nWork2 and switches to close homing, but still
				// turns 0.02 and moves this frame.
				if( fDist < 600 ){	//距離が600未満だったらカーソルの当たり判定をくらわせる
					wk.m_nMode = 2;
					wk.m_nWork2 = 1;
				}
				else if( fDist < 800 ){
					fHomingRot = 0.1f;
				}
				else if( fDist < 1200 ){
					fHomingRot = 0.05f;
				}
				CSlgAlgo.HomingChrVect(wk,et,fHomingRot);
				CCharMove.MoveChrVect(wk,wk.m_fVect,wk.GetSpeed());
			}
			break;
		case 2:
			NpcMove_Homing(wk,100,2*(float)Math.PI,4,4);
			break;
			//爆破ボムへ
		case 3:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				wk.m_nWork1 = 5;
			}
			break;
			//攻撃
		case 4://攻撃
			wk.m_nWork1--;
			if( wk.m_nWork1 == 4 ){
				wk.m_nChrL = 5;
				CCharMove.MoveChrVect(wk,wk.m_fVect,50);	//移動+壁ヒットチェック
			}
			else if( wk.m_nWork1 == 3 ){	//攻撃
				CCharMove.MoveChrVect(wk,wk.m_fVect,50);	//移動+壁ヒットチェック
				Attack(wk,0,-13,140,60);	//攻撃
			}
			else if( wk.m_nWork1 == 2 ){
				CCharMove.MoveChrVect(wk,wk.m_fVect,20);	//移動+壁ヒットチェック
			}
			else if( wk.m_nWork1 == 1 ){
				wk.m_nChrL = 0;
				CCharMove.MoveChrVect(wk,wk.m_fVect,20);	//移動+壁ヒットチェック
				wk.m_fYAdd = 0;//Ｙ軸移動をなくす
				wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			else{
				wk.m_nMode++;
				wk.m_nWork1 = 3;
			}
			break;
		case 5:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				// Latched works return to homing in mode 2; the rest go back to long-range
				// steering.
				if( wk.m_nWork2 > 0 ) wk.m_nMode = 2;
				else wk.m_nMode = 1;
			}
			break;
		}
	}
	//■デッドだったらこっち
	public static void MoveDead(){
		// Move also sends DEAD works to MoveNpc_Dead, so each call to either advances the shrink
		// by one step.
		if( Vari.m_App.IsStopDisplay() ) return;
		int i = 0;
		do{
			CChrWork wk = Vari.GetChrWork(i);
			if( !wk.GetFlag(CChrParam.WORKUSE) || !wk.GetFlag(CChrParam.DEAD) ) continue;
			MoveNpc_Dead(wk);
		}while(++i < Def.MAX_CHAR);
	}
	//■倒される
	public static void MoveNpc_Dead(CChrWork wk){
		// Per call x and z shrink 20% and y stretches 20%; from 1.0 the x scale falls to 0.1 or
		// less after 11 calls (0.8^11 ≈ 0.086).
		wk.m_vScale.x *= 0.8f;
		wk.m_vScale.y *= 1.2f;
		wk.m_vScale.z *= 0.8f;
		wk.m_fHitSize *= 0.8f;
		if( wk.m_vScale.x <= 0.1f ){
			wk.Delete();
		}
		return;
	}
	//■斬られる
	public static void MoveNpc_41(CChrWork wk){
		wk.m_nCount++;
		// Slides 25 per frame opposite to its facing while the facing turns 0.2 per frame, so the
		// backward path curves; the work is deleted on frame 17.
		wk.m_vPos.x -= Calc3D.Sin(wk.m_fVect)*25.0f;
		wk.m_vPos.z -= Calc3D.Cos(wk.m_fVect)*25.0f;
		wk.m_fVect += 0.2f;
		wk.m_vScale.x *= 0.9f;
		wk.m_vScale.y *= 0.9f;
		wk.m_vScale.z *= 0.9f;
		if( wk.m_nCount > 16 ){
			wk.Delete();
		}
	}
	//■同士
	public static void MoveNpc_25(CChrWork wk){
		switch(wk.m_nMode){
		case 0:
			// Grows on calls 1 to 9 and switches to shrinking on call 10, deleting itself once x
			// scale is 0.2 or less.
			if( ++wk.m_nCount < 10 ){
				wk.m_vScale.x += wk.m_fHaneSpeed;
				wk.m_vScale.y += wk.m_fHaneSpeed;
				wk.m_vScale.z += wk.m_fHaneSpeed;
				wk.m_fHitSize += wk.m_fWork1;
			}
			else{
				wk.m_nMode++;
			}
			break;
		case 1:
			wk.m_vScale.x -= wk.m_fHaneSpeed;
			wk.m_vScale.y -= wk.m_fHaneSpeed;
			wk.m_vScale.z -= wk.m_fHaneSpeed;
			wk.m_fHitSize -= wk.m_fWork1;

			if( wk.m_vScale.x <= 0.2f ){
				wk.Delete();
				return;
			}
			break;
		}
		// Hits whenever the low two bits of m_nAnimCount are zero; this method does not change
		// that counter.
		if( (wk.m_nAnimCount&3) == 0 ){
			Attack_Beam(wk,0,0,0,wk.m_fHitSize);
		}
	}
	//■だんだん爆発の方
	public static void MoveNpc_39(CChrWork wk){
		wk.m_nCount++;
		// Frames 1 to 9 grow, frames 12, 16, 20, 24 and 28 hit, and from frame 30 it shrinks until
		// the hit size is 1 or less.
		if( wk.m_nCount < 10 ){
			wk.m_vScale.x += wk.m_fHaneSpeed;
			wk.m_vScale.z += wk.m_fHaneSpeed;
			wk.m_fHitSize += wk.m_fWork1;
		}
		else if( wk.m_nCount < 30 && (wk.m_nCount&3) == 0 ){
			Attack_Beam(wk,0,0,0,wk.m_fHitSize);
		}
		else if( wk.m_nCount >= 30 ){
			wk.m_vScale.x -= wk.m_fHaneSpeed;
			wk.m_vScale.z -= wk.m_fHaneSpeed;
			wk.m_fHitSize -= wk.m_fWork1;

			if( wk.m_fHitSize <= 1 ){
				wk.Delete();
				return;
			}

		}
		//エフェクト
		if( wk.m_nCount <= 32 && (wk.m_nCount&1) == 0 ){
			Create_Cosmo_Trip(wk,wk.m_vPos);
		}
		if( wk.m_nCount >= 10 && wk.m_nCount < 30 ){
			Create_Cosmo_Spark(4,wk.m_vPos,wk.m_fHitSize*0.5f);
		}
	}
	//■ＡＩ24
	public static boolean IsFindPlayer(CChrWork wk,float fRadius,float fAngle){
		//敵との距離を求める
		if( GetPlayerDistance(wk) > fRadius ) return false;

		//角度を求める
		float ang = Calc3D.CalcAngleXZ(GetPlayerWork(wk).m_vPos,wk.m_vPos);//敵との角度を求める
		// True only when the player is within fRadius on the XZ plane and within fAngle of the
		// facing.
		if( Calc3D.CalcAngleVect(ang,wk.m_fVect) > fAngle ) return false;
		return true;
	}
	//■ＡＩ23
	public static void MoveNpc_27(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			//ＨＰが少ない味方を探す
			CChrParam aw;
			// m_nWork2 stores the slot of the ally to help, or -1 once that ally is dead.
			if( (aw = CSlgAlgo.SearchHpPlayer(wk)) != null ){
				wk.m_nMode++;
				wk.m_nWork1 = 0;
				wk.m_nWork2 = aw.m_nWorkNo;

				wk.m_nChrL = 4;
				wk.SetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			break;
		case 2:
			wk.m_nWork1++;
			if( wk.m_nWork2 != -1 ){
				CChrWork tw = Vari.GetChrWork(wk.m_nWork2);
				if( tw.IsDead() ){
					wk.m_nWork2 = -1;	//ターゲットを消す
				}
				else if( wk.m_nWork1 <= 8 ){
					CSlgAlgo.HomingChrVect(wk,tw,0.2f);//ターゲットが居るかぎりはホーミングする
				}
			}

			if( wk.m_nWork2 != -1 ){
				if( wk.m_nWork1 == 8 ){	//攻撃
					// Targeting itself heals directly; otherwise on frame 8 it fires a beam with
					// m_nWork2 set to the ally's slot, the field MoveNpc_28 reads as its heal
					// target.
					if( wk.m_nWorkNo == wk.m_nWork2 ){
						CSlgAlgo.Heal(wk,wk,12);
					}
					else{
						if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生

						CChrWork bw;
						if( (bw = CCharMove.CreateBeam(wk,wk.m_vPos,wk.m_nShotPrm,wk.m_fVect,50,0)) != null ){
							bw.m_nWork2 = wk.m_nWork2;
						}
					}
				}
			}

			if( wk.m_nWork1 == 16 ){
				wk.m_nMode++;
				wk.m_nWork1 = 0;
				wk.m_nChrL = 0;
				wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			break;
		case 3:
			// Rests 20 frames before looking for another ally.
			if( ++wk.m_nWork1 >= 20 ){
				wk.m_nMode = 1;
				wk.m_nWork1 = 0;
			}
			break;
		}
	}
	//■ＡＩ18
	public static float GetPlayerDistance(CChrWork wk){
		// Distance on the XZ plane only, so height differences are ignored.
		return GetPlayerWork(wk).m_vPos.CalcDistanceXZ(wk.m_vPos);
	}
	//■フルーツ
	public static void MoveNpc_35(CChrWork wk){
		// Each call spins all axes by 0.3 and flattens x and z by 20%; from 1.0 the x scale drops
		// below 0.5 after 4 calls (0.8^4 ≈ 0.41).
		wk.m_vRot.x = Calc3D.RadLimits(wk.m_vRot.x + 0.3f);
		wk.m_vRot.y = Calc3D.RadLimits(wk.m_vRot.y + 0.3f);
		wk.m_vRot.z = Calc3D.RadLimits(wk.m_vRot.z + 0.3f);
		wk.m_vScale.x *= 0.8f;
		wk.m_vScale.y *= 1.05f;
		wk.m_vScale.z *= 0.8f;
		if( wk.m_vScale.x < 0.5f ) wk.Delete();
	}
	//■花火
	public static void MoveNpc_23(CChrWork wk){
		CChrWork pw = Vari.GetChrWork(wk.m_nWork2);
		if(	 pw.GetFlag(CChrParam.DAMAGE1) ||
			 pw.GetFlag(CChrParam.DAMAGE2) ||
			pw.GetFlag(CChrParam.DEAD) )
		{
			wk.Delete();
			return;
		}
		wk.m_vPos.Set(pw.m_vPos);
		wk.m_nCount++;
		if( wk.m_nCount < 10 ){
			wk.m_vScale.x += wk.m_fHaneSpeed;
			wk.m_vScale.z += wk.m_fHaneSpeed;
			wk.m_fHitSize += wk.m_fWork1;
		}

		//ｍａｇｉｃ
		Vari.m_Magic.New().Set(wk,pw,CSlgAlgo.MAG_CURSE,CSlgAlgo.TARGET_ENEMY);
	}
	/**
	 * Body hit with the work's own hit size; the entry's facing is set to the XZ angle from this
	 * work toward the player, the same argument order HomingTargetVect uses. Returns the attack
	 * result.
	 */
	public static boolean AttackBody(CChrWork wk){
		CHitTable pHT = new CHitTable();
		pHT.Add(wk,0,0,0,wk.m_fHitSize);	//すべての当たり判定情報をテーブルに置く

		pHT.Get(0).SetVect( Calc3D.CalcAngleXZ(Vari.m_App.m_Player.m_vPos,wk.m_vPos) );

		return Vari.m_App.m_Attack.Attack(wk,pHT,CBtlAttack.ATTACK_NORMAL);				//攻撃
	}
	//■ＡＩ2b（トルネード）
	public static void MoveNpc_37(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			// Starts with the dive in mode 3. Mode 4 then rises 20 per frame until y is 0 or more,
			// mode 1 homes with approach 60, and mode 2 releases a tornado.
			wk.m_nMode = 3;
			wk.m_nChrL = 3;
			wk.m_nCount = 0;
			// HIT is cleared before the dive, so only a HIT raised during the dash ends it early.
			wk.ResetFlag(CChrParam.HIT);
			wk.SetFlag(CChrParam.NOANIM);
			wk.SetFlag(CChrParam.DIVE);
			break;
		case 1:
			// Countdown 0 is fine here because mode 2 counts up from 0 rather than down.
			NpcMove_Homing(wk,60,2*(float)Math.PI,3,0);
			break;
		case 2:
			wk.m_nWork1++;
			// Tornado 180 ahead on frame 2, pose released on frame 20, back to homing on frame 28.
			if( wk.m_nWork1 == 2 ){
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生
				D3DXVECTOR3 ofs = new D3DXVECTOR3(0,0,180);
				Create_Tornade(wk,Calc3D.GetPos(wk.m_vPos,wk.m_fVect,ofs));//発行
			}
			else if( wk.m_nWork1 == 20 ){
				wk.m_nChrL = 0;
				wk.ResetFlag(CChrParam.NOANIM);
			}
			else if( wk.m_nWork1 == 28 ){
				wk.m_nMode = 1;
				wk.m_nWork1 = 0;
			}
			break;
		case 3:
			wk.m_nWork1++;
			// Frames 10 to 19 lower it by 20 each, 200 in all. From frame 20 it dashes at triple
			// speed until the area edge or flag HIT.
			if( wk.m_nWork1 >= 10 ){
				if( wk.m_nWork1 < 20 ){
					wk.m_vMoved.y -= 20;//下降
				}
				else{
					CCharMove.MoveChrVect(wk,wk.m_fVect,wk.GetSpeed()*3);//移動+壁ヒットチェック
					if( CSlgAlgo.AreaReverse(wk) || wk.GetFlag(CChrParam.HIT) ){	//エリアから出そうだったら方向転換する
						wk.m_nMode++;
						wk.m_nWork1 = 0;
					}
				}
			}
			break;
		case 4:
			// Works already at or above height 0 leave at once without rising.
			if( wk.m_vPos.y >= 0 ){
				wk.m_nMode = 1;
				wk.m_nChrL = 0;
				wk.ResetFlag(CChrParam.NOANIM);
				wk.ResetFlag(CChrParam.DIVE);
				break;
			}
			wk.m_vMoved.y += 20;//上昇
			break;
		}
	}
	//■花火攻撃
	public static void Create_Fire_Breath(CChrWork wk,float fOfsX,float fOfsY,float fOfsZ,int nBreathNo){
		D3DXVECTOR3 vOfs = new D3DXVECTOR3(fOfsX,fOfsY,fOfsZ);
		D3DXVECTOR3 vPos = Calc3D.GetPos(wk.m_vPos,wk.m_fVect,vOfs);

		CEfcWork ew = null;

		int nCount = 0;
		do{
			// Sixteen fire effects at one point; for breath type 1 each gets colour 9 plus
			// Rand(3), and a null effect is skipped.
			ew = Vari.MakeEffect(CEfcWork.EFC_FIRE,vPos,wk.m_fVect,0,0);
			//色を変える
			if( ew != null && nBreathNo == 1 ) ew.m_nColor = 9+Calc3D.Rand(3);

		}while(++nCount < 16);
	}
	//■ＡＩ2a
	public static void MoveNpc_16(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		float fOfsY = 0.0f;
		float fOfsX = 0.0f;
		float fOfsZ = 0.0f;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			// Waits 10 frames, winds up 5 frames with pose 3, fires on the first frame of mode 3
			// at height 100, and returns after 3 more frames.
			if( ++wk.m_nWork1 >= 10 ){
				wk.m_nMode++;
				wk.m_nWork1 = 5;
				wk.m_nChrL = 3;
				wk.SetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			break;
		case 2:
			wk.m_nWork1--;
			if( wk.m_nWork1 == 0 ){
				wk.m_nMode++;
				wk.m_nWork1 = 4;
			}
			break;
		case 3:	//攻撃
			wk.m_nWork1--;
			if( wk.m_nWork1 == 3 ){
				D3DXVECTOR3 ofs = new D3DXVECTOR3(fOfsX,fOfsY,fOfsZ);
				D3DXVECTOR3 vPos = Calc3D.GetPos(wk.m_vPos,wk.m_fVect,ofs);
				wk.m_nChrL = 4;
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生
				CCharMove.CreateBeam(wk,vPos,wk.m_nShotPrm,wk.m_fVect,100,14);
			}
			else if( wk.m_nWork1 == 0 ){
				wk.m_nMode = 1;
				wk.m_nWork1 = 0;
				wk.m_nChrL = 0;
				wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			break;
		}
	}
	//■ＡＩ２６
	public static void MoveNpc_33(CChrWork wk){
		if( !IsMoveMonster(wk) ) return;
		switch(wk.m_nMode){
		case 0:
			wk.m_nMode++;
			break;
		case 1:
			// A front enemy within 250 triggers a shot in mode 3, which then cools down 10 frames
			// in mode 5.
			if( CSlgAlgo.IsFrontEnemy(wk,250) != null ){	//前方がプレイヤだったら
				wk.m_nMode = 3;
				wk.m_nChrL = 3;
				wk.m_nWork1 = 0;
				wk.SetFlag(CChrParam.NOANIM);	//攻撃モード
				return;
			}
			// m_nWork2 latches once the work is in an enemy area, so later frames skip straight
			// walking.
			if( wk.m_nWork2 == 1 || CSlgAlgo.IsEnemyArea(wk) ){
				wk.m_nMode = 2;
				wk.m_nWork1 = 0;
				wk.m_nWork2 = 1;
				return;
			}
			//直進
			CCharMove.MoveChrVect(wk,wk.m_fVect,wk.GetSpeed());	//移動+壁ヒットチェック
			CSlgAlgo.AreaReverse(wk);	//エリア端だったら方向転換する
			break;
		case 2:
			//動き待ち
			wk.m_nWork1++;
			//攻撃対象に向かって進む
			CChrWork et	= CSlgAlgo.SearchEnemy(wk,wk.m_fVect,2*(float)Math.PI,true);
			if( et != null ){
				CSlgAlgo.HomingChrVect(wk,et,0.6f);

				// m_nWork1 counts consecutive frames with a target and is zeroed when none is
				// seen, so a lock of 6 frames or more is needed before the homing shot.
				if( wk.m_nWork1 > 5 ){
					//ホーミング
					wk.m_nMode = 4;
					wk.m_nChrL = 3;
					wk.m_nWork1 = 0;
					wk.SetFlag(CChrParam.NOANIM);	//攻撃モード
					return;
				}
			}
			else{
				wk.m_nWork1 = 0;
			}
			break;
		case 3:	//走りに変更
		case 4:	//ホーミング後
			// Fires on frame 4 from a point 50 ahead at height 67.5; at level 6 two more beams go
			// 0.5 to either side.
			if( ++wk.m_nWork1 == 4 ){	//攻撃
				if( wk.m_nSe != 0xff ) Vari.m_App.PlaySeG(wk.m_nSe);	//サウンド再生
				D3DXVECTOR3 ofs = new D3DXVECTOR3(0,0,50);
				D3DXVECTOR3 vPos = Calc3D.GetPos(wk.m_vPos,wk.m_fVect,ofs);
				CCharMove.CreateBeam(wk,vPos,wk.m_nShotPrm,wk.m_fVect,67.5f,128);
				//レベル６なら
				if( wk.m_nLV == 6 ){
					CCharMove.CreateBeam(wk,vPos,wk.m_nShotPrm,Calc3D.RadLimits(wk.m_fVect + 0.5f),67.5f,128);
					CCharMove.CreateBeam(wk,vPos,wk.m_nShotPrm,Calc3D.RadLimits(wk.m_fVect - 0.5f),67.5f,128);
				}
				wk.m_nChrL = 2;		//走りに固定
				return;
			}
			else if( wk.m_nWork1 == 8 ){
				// Mode 3 rests in mode 5 first; mode 4 returns straight to mode 1, where the latch
				// sends it back to mode 2 unless an enemy is in front.
				if( wk.m_nMode == 3 ) wk.m_nMode = 5;
				else wk.m_nMode = 1;
				wk.m_nWork1 = 0;
				wk.ResetFlag(CChrParam.NOANIM);	//攻撃モード
			}
			break;
		case 5:
			wk.m_nWork1++;
			if( wk.m_nWork1 >= 10 ){
				wk.m_nMode = 1;
				wk.m_nWork1 = 0;
			}
			break;
		}
	}
	public static boolean IsAttackWork(CChrWork wk){
		// True only for the first 8 slots without flag MONSTER.
		if( !wk.GetFlag(CChrParam.MONSTER) && wk.m_nWorkNo < 8 ) return true;
		return false;
	}
}
