/// <summary>
/// キャラの移動処理
/// </summary>
class CCharMove{
	/// <summary>
	/// ビーム用のワークを検索
	/// </summary>
	/// <param name="pw"></param>
	/// <returns></returns>
	public static CChrWork GetBeamWork(CChrWork pw){
		CChrWork pc;

		// The search starts one past the player's first work slot, so that slot is never given out
		// as a beam. The end index is exclusive.
		int nStart = Slg.GetPlayerWorkStart(pw) + 1;
		int nEnd = Slg.GetPlayerWorkEnd(pw);

		for(int i = nStart ; i < nEnd ; i++){
			pc = Vari.GetChrWork(i);
			if(pc.IsBlank()){
				pc.Init();
				return pc;
			}
		}
		// Returns null when every slot in the range is in use. CreateBeam then makes no beam.
		return null;
	}
	/// <summary>
	/// 向きベクトルのセット
	/// </summary>
	/// <param name="pc"></param>
	/// <param name="vect"></param>
	/// <param name="speed"></param>
	public static void MoveChrVect(CChrWork pc , float vect , float speed) {
		// This adds to the pending move m_vMoved, not to the position. An angle of 0 points along
		// +Z and PI/2 along +X.
		pc.m_vMoved.x += Calc3D.Sin(vect) * speed;
		pc.m_vMoved.z += Calc3D.Cos(vect) * speed;
	}
	/// <summary>
	/// ビーム作成
	/// </summary>
	/// <param name="pw"></param>
	/// <param name="pv"></param>
	/// <param name="prm"></param>
	/// <param name="vect"></param>
	/// <param name="fY"></param>
	/// <param name="nWork"></param>
	/// <returns></returns>
	public static CChrWork CreateBeam(CChrWork pw, D3DXVECTOR3 pv, int prm, float vect, float fY, int nWork) {
		CChrWork pc = CCharMove.GetBeamWork(pw);
		if (pc == null)
			return null;

		pc.Set(Vari.m_PrmAll.GetPrm(prm));
		pc.m_vPos.Set(pv);
		pc.m_vPos.y += fY;
		pc.m_fVect = vect;
		pc.m_vRot.y = vect;
		pc.m_nWork1 = nWork;

		if (pw.GetFlag(CChrParam.MONSTER))
			pc.SetFlag(CChrParam.MONSTER);

		// The spawn point is pushed out along vect by both hit sizes, so the beam starts clear of
		// the shooter. For example, sizes 10 and 4 place it 14 units ahead.
		float fSize = pw.m_fHitSize + pc.m_fHitSize;
		pc.m_vPos.x += Calc3D.Sin(vect) * fSize;
		pc.m_vPos.z += Calc3D.Cos(vect) * fSize;
		pc.SetFlag(CChrParam.MOVED);

		return pc;
	}
	/// <summary>
	/// 画面外チェック
	/// </summary>
	/// <param name="pc"></param>
	/// <returns>TRUE=画面外</returns>
	public static boolean IsOutside(CChrWork pc){
		// With a 200-unit margin past the display edges, a beam must be fully off screen before it
		// counts as outside.
		if(pc.m_vPos.x > Vari.m_App.m_Render.GetDispMaxX()+200)return true;
		if(pc.m_vPos.x < Vari.m_App.m_Render.GetDispMinX()-200)return true;
		if(pc.m_vPos.z > Vari.m_App.m_Render.GetDispMaxZ()+200)return true;
		if(pc.m_vPos.z < Vari.m_App.m_Render.GetDispMinZ()-200)return true;
		return false;

	}
	/// <summary>
	/// ビームベクトル移動
	/// </summary>
	/// <param name="pc"></param>
	/// <param name="vect"></param>
	/// <param name="speed"></param>
	/// <returns>TRUE=障害物にあたった!</returns>
	public static boolean MoveBeamVect(CChrWork pc , float vect , float speed){
		pc.m_vPos.x += Calc3D.Sin(vect) * speed;
		pc.m_vPos.z += Calc3D.Cos(vect) * speed;

		// The check runs after the position has already moved. A CheckHit result of HIT_HIGH or
		// more counts as an obstacle.
		if(Vari.m_App.m_NowMapData.CheckHit(pc.m_vPos,pc.m_fHitSize) >= Def.HIT_HIGH)
			return true;	// 障害物にあたった!
		return false;
	}
	/// <summary>
	/// 壁と当たった時、反射角度を求める
	/// </summary>
	/// <param name="pos">球の位置</param>
	/// <param name="vect">球の向き</param>
	/// <returns>反射方向の向き</returns>
	public static float GetWallReverse(D3DXVECTOR3 pos,float vect){
		// The angle is cut to whole degrees. The current block is compared with the last hit block
		// to pick the wall side. For example, if Z grew at 120°, the beam leaves at 60°; if X
		// shrank at 30°, it leaves at 330°.
		int nDegree= (int)(Calc3D.RADtoDEG(vect));

		int nX = CMapData.GetXBlock(pos.x);
		int nZ = CMapData.GetZBlock(pos.z);

		if(nZ>Vari.m_nLastHitZ){
			if(nDegree>90 && nDegree<270)
				nDegree = 180 - nDegree;
		}
		else if(nX<Vari.m_nLastHitX){
			if(nDegree<180)
				nDegree = 360 - nDegree;
		}
		else if(nZ<Vari.m_nLastHitZ){
			if(nDegree<90 || nDegree>270)
				nDegree = 180 - nDegree;
		}
		else {
			if(nX>Vari.m_nLastHitX){
				if(nDegree>180)
					nDegree = 360 - nDegree;
			}
		}

		return Calc3D.RadLimits(Calc3D.DEGtoRAD(nDegree));
	}
}
