//戦略アルゴリズムクラス
class CSlgAlgo
{

	/**
	 * In ChrAreaMagic, TARGET_PLAYER selects the player work range and any other value selects the
	 * enemy range.
	 */
	static final int TARGET_PLAYER = 0;
	static final int TARGET_ENEMY = 1;

	/**
	 * MAG_NONE and MAG_VECT have no case in ChrAreaMagic, so passing them affects no target.
	 */
	static final int MAG_NONE = -1;
	static final int MAG_CURSE = 0;	//呪い
	static final int MAG_CARRY = 1;	//運搬
	static final int MAG_GUARD = 2;	//障壁
	static final int MAG_VECT = 3;	//方向転換
	static final int MAG_SHELL = 4;	//保護剥がし
	static final int MAG_HEAL = 5;	//回復


	//============================
	//ホーミングベクトル
	//============================
	public static void HomingChrVect(CChrWork w, CChrWork t, float fTurn)
	{
		float					fXAngle;
		
		fXAngle = Calc3D.CalcAngleXZ( t.m_vPos, w.m_vPos );
		w.m_vPos.CalcDistance(t.m_vPos);


		// The heading is stepped toward the XZ angle between t and w by TurnAngle with fTurn, then
		// copied into the Y rotation so the displayed rotation follows the heading.
		w.m_fVect = Calc3D.TurnAngle( w.m_fVect, fXAngle, fTurn  );

		w.m_vRot.y = w.m_fVect;

	}



	//============================
	//カウンタＢに接触したら消去
	//============================
	public static boolean CounterBarance(CChrWork w)
	{
		int				i;
		int				nStart;
		int				nEnd;
		CChrWork		t;

		nStart = Slg.GetEnemyWorkStart(w);
		nEnd = Slg.GetEnemyWorkEnd(w);

		// Scans the enemy range for an in-use work with m_nAlgo 13 that overlaps w (distance below
		// the sum of hit sizes); the first one found is deleted and true returned, so at most one
		// goes per call.
		for( i=nStart; i<nEnd; i++ ){
			t = Vari.GetChrWork(i);
			if( t.GetFlag(CChrParam.WORKUSE) ){
				if( t.m_nAlgo == 13 ){
					if( w.m_vPos.CalcDistance(t.m_vPos) < (w.m_fHitSize+t.m_fHitSize) ){
						t.Delete();
						return true;
					}
				}
			}
		}

		return false;
	}


	//============================
	//範囲魔法
	//============================
	public static void ChrAreaMagic(CChrWork w, CChrWork e, int nMag, int nTarget)
	{
		int				i;
		int				nStart;
		int				nEnd;
		CChrWork		t;

		if( nTarget == TARGET_PLAYER ){
			nStart = Slg.GetPlayerWorkStart(w);
			nEnd = Slg.GetPlayerWorkEnd(w);
		}else{
			nStart = Slg.GetEnemyWorkStart(w);
			nEnd = Slg.GetEnemyWorkEnd(w);
		}

		for( i=nStart; i<nEnd; i++ ){
			t = Vari.GetChrWork(i);
			if( t.GetFlag(CChrParam.WORKUSE) ){
				// Work e is skipped, so one work can be exempted, while null exempts none.
				if( e != t ){
					// Overlap means a 3D distance below the two hit sizes added: sizes 50 and 30
					// reach any target closer than 80.
					if( (w.m_vPos.CalcDistance(t.m_vPos)) < (w.m_fHitSize+t.m_fHitSize) ){
						switch( nMag ){
						case MAG_CURSE:
							if( !(t.GetFlag(CChrParam.NOATARI)) )
								t.SetCurse(2);
							break;
						case MAG_CARRY:
							if( !(t.GetFlag(CChrParam.NOATARI)) ){
								if( t.GetFlag(CChrParam.HEAVY) )
									break;
								// Carry skips works that are HEAVY, whose GetInt() is 3, or that
								// are already marked CARRY.
								if( t.GetInt() == 3 )
									break;
								if( t.GetFlag(CChrParam.CARRY) )
									break;

								// Setting flag CARRY after the move makes later carry checks
								// skip this target.
								CCharMove.MoveChrVect(t,w.m_fHaneSpeed,w.GetSpeed());
								t.SetFlag(CChrParam.CARRY);	//移動フラグ
							}								
							break;
						case MAG_GUARD:
							if( !(t.GetFlag(CChrParam.NOATARI)) )
								t.SetGuard(2);
							break;
						case MAG_SHELL:	//保護剥がし（シェルウィーク）
							// Shell is the only effect that ignores flag NOATARI; it hits only works
							// whose m_nAlgo is 13.
							if( t.m_nAlgo == 13 )
								t.SetWeak();
							break;
						case MAG_HEAL:
							if( !(t.GetFlag(CChrParam.NOATARI)) )
								Heal(w,t,1);
							break;
						}
					}
				}
			}
		}
	}


	//============================
	//回復
	//============================
	public static void Heal(CChrWork w, CChrWork t, int nCount)
	{
		int				nVal;

		// The amount healed is the healer's Str, and the same value is shown as a heal figure on
		// t.
		nVal = w.GetStr();
		t.AddHP( nVal );
		CBtlAttack.SetNumberObject( t, nVal, Def.DMGFIG_HEAL );

		CEfcWork Efc = Vari.MakeEffect(CEfcWork.EFC_HEAL, t.m_vPos,
										2.0f,	t.m_fHitSize, 0);
		// MakeEffect may return null; then the count is not set, but the HP gain and the sound
		// still apply.
		if(Efc!=null)
			Efc.m_nCount = nCount;
				
		Vari.m_App.PlaySeG(Def.SE_HEAL);			//回復音再生
	}


	//============================
	//前に敵はいるか？
	//============================
	public static CChrWork IsFrontEnemy(CChrWork w, float fCheckLong)
	{
		float					fDistance;
		float					wsize;
		float					esize;
		float					fXAngle;
		int				i;
		int				nStart;
		int				nEnd;
		CChrWork		t;


		nStart = Slg.GetEnemyWorkStart(w);
		nEnd = Slg.GetEnemyWorkEnd(w);
		
		for( i=nStart; i<nEnd; i++ ){
			t = Vari.GetChrWork(i);
			if( !( t.GetFlag(CChrParam.WORKUSE) ) )
				continue;
			if( t.GetFlag(CChrParam.NOATARI) )
				continue;
			
			wsize = w.m_fHitSize;
			esize = t.m_fHitSize;
			
			// Edge gap in XZ is the centre distance minus both hit sizes, negative when
			// overlapping: centres 200 apart with sizes 50 and 30 give 120, which is compared with
			// fCheckLong.
			fDistance = (t.m_vPos.CalcDistanceXZ(w.m_vPos)) - (wsize+esize);

			if( fDistance > fCheckLong )
				continue;
		
			fXAngle = Calc3D.CalcAngleVect( Calc3D.CalcAngleXZ( t.m_vPos, w.m_vPos ), w.m_fVect );
			
			// The first enemy in scan order within 0.3 of w's heading is returned, not the nearest
			// one.
			if( fXAngle <= 0.3f ){
				return t;
			}
		}
		return null;
	}


	//============================
	//敵を吹き飛ばす
	//============================
	public static void HazikiEnemy(CChrWork w)
	{
		float					fDistance;
		float					fVal;
		float					wsize;
		float					esize;
		int				i;
		int				nStart;
		int				nEnd;
		D3DXVECTOR3	v = new D3DXVECTOR3();
		CChrWork		t;


		nStart = Slg.GetEnemyWorkStart(w);
		nEnd = Slg.GetEnemyWorkEnd(w);
		
		for( i=nStart; i<nEnd; i++ ){
			t = Vari.GetChrWork(i);
			if( !( t.GetFlag(CChrParam.WORKUSE) ) )
				continue;
			if( t.GetFlag(CChrParam.NOATARI) )
				continue;
			
			wsize = w.m_fHitSize;
			esize = t.m_fHitSize;
			
			fDistance = (w.m_vPos.CalcDistance(t.m_vPos));
			
			if( fDistance <(wsize+esize) ){
				// v is the unit XZ vector from t toward w, so subtracting it pushes t directly
				// away from w.
				v.x = w.m_vPos.x - t.m_vPos.x;		
				v.y = 0.0f;							
				v.z = w.m_vPos.z - t.m_vPos.z;		
				v.Normalize();

				// The push grows with closeness: with hit sizes summing to 100, a distance below
				// 40 moves t 33, below 60 moves it 22, and below 100 moves it 11.
				if( fDistance < (wsize+esize)*0.4f ){
					fVal = 33.0f;
					t.m_vMoved.x -= v.x * fVal;
					t.m_vMoved.z -= v.z * fVal;
				}else if( fDistance < (wsize+esize)*0.6f ){
					fVal = 22.0f;
					t.m_vMoved.x -= v.x * fVal;
					t.m_vMoved.z -= v.z * fVal;
				}else{
					fVal = 11.0f;
					t.m_vMoved.x -= v.x * fVal;
					t.m_vMoved.z -= v.z * fVal;
				}
			}
		}

	}

	//============================
	//敵の旗を取得
	//============================
	public static CChrWork GetEnemyFlagWork(CChrWork w)
	{

		// Chosen by work number alone: START_CHAR_ENEMY and above read work CHRWORK_FLAG_PLAYER,
		// the rest read work CHRWORK_FLAG_ENEMY.
		if( w.m_nWorkNo >= Slg.START_CHAR_ENEMY )
			return Vari.GetChrWork(Slg.CHRWORK_FLAG_PLAYER);
		else
			return Vari.GetChrWork(Slg.CHRWORK_FLAG_ENEMY);

	}


	//============================
	//エリア方向転換マクロ
	//============================
	public static boolean AreaReverse(CChrWork w)
	{
		D3DXVECTOR3	v = new D3DXVECTOR3();
		boolean			bRet = false;	//方向転換できた

		// v is the heading as a unit vector; each wall test flips only the component pointing out
		// of x 400 to 5600 or z 200 to 2200, with those bounds pulled inward by the hit size.
		v.x = Calc3D.Sin(w.m_fVect);
		v.z = Calc3D.Cos(w.m_fVect);

		if( w.m_vPos.z <= 200.0f + w.m_fHitSize ){
			if( v.z < 0.0f ){
				v.z = -v.z;
				bRet = true;
			}
		}

		// With hit size 20 and x 5590 the limit is 5580, so a heading with positive x has that
		// component flipped.
		if( w.m_vPos.x >= 5600.0f - w.m_fHitSize ){
			if( v.x > 0.0f ){
				v.x = -v.x;
				bRet = true;
			}
		}

		if( w.m_vPos.z >= 2200.0f - w.m_fHitSize ){
			if( v.z > 0.0f ){
				v.z = -v.z;
				bRet = true;
			}
		}

		if( w.m_vPos.x <= 400.0f + w.m_fHitSize ){
			if( v.x < 0.0f ){
				v.x = -v.x;
				bRet = true;
			}
		}

		// The heading is recomputed through SetVect on every call, and bRet only reports whether
		// any component was flipped.
		v.x = -v.x;
		v.z = -v.z;
		w.SetVect( Calc3D.CalcAngleXZ( v ) );

		return bRet;

	}


	//============================
	//敵エリア内か？
	//============================
	public static boolean IsEnemyArea(CChrWork w)
	{
		float		fXStart;

		// Without flag MONSTER the zone is x 4000 to 5400, with it x 600 to 2000; z is 300 to 2100
		// for both, lower bounds inclusive.
		if( !( w.GetFlag(CChrParam.MONSTER) ) )
			fXStart = 4000.0f;
		else
			fXStart = 600.0f;

		// Upper bounds are exclusive: without MONSTER, x 5399 is inside and x 5400 is outside.
		if( w.m_vPos.x >= fXStart && w.m_vPos.x < fXStart+1400.0f
				&& w.m_vPos.z >= 300.0f && w.m_vPos.z < 2100.0f )
			return true;

		return false;
	}


	//============================
	//ＨＰの少ないプレイヤーキャラ検索
	//============================
	public static CChrWork SearchHpPlayer(CChrWork w)
	{
		float				fDis;
		float				fBest;
		int			i;
		int			nStart;
		int			nEnd;
		CChrWork	t;
		CChrWork	p;

		nStart = Slg.GetPlayerWorkStart(w);
		nEnd = Slg.GetPlayerWorkEnd(w);
		fBest = 9999.9f;
		p = null;

		for( i=nStart; i<nEnd; i++ ){
			t = Vari.GetChrWork(i);
			if( !( t.GetFlag(CChrParam.WORKUSE) ) )
				continue;
			if( t.GetFlag(CChrParam.NOATARI) )
				continue;
			// This integer test keeps only targets at or below 80% of max HP: 80 of 100 is kept,
			// while 81 of 100 is skipped.
			if( (t.GetHP()*100) > (t.GetMaxHP()*80) )
				continue;

			fDis = w.m_vPos.CalcDistance( t.m_vPos );
			// The strict comparison keeps the earliest of equally near targets, and null comes
			// back when none qualifies.
			if( fDis < fBest ){
				fBest = fDis;
				p = t;
			}
		}
		return p;
	}


	//============================
	//前完敵検索
	//============================
	public static CChrWork SearchEnemy(CChrWork w, float fTarget, float fRange, boolean bHati)
	{
		float				fAngle;
		float				fDis;
		float				fNearDis;
		int			i;
		int			nStart;
		int			nEnd;
		CChrWork	t;
		CChrWork	e;

		nStart = Slg.GetEnemyWorkStart(w);
		nEnd = Slg.GetEnemyWorkEnd(w);
		fNearDis = 99999.9f;
		e = null;	

		for( i=nStart; i<nEnd; i++ ){
			t = Vari.GetChrWork(i);
			if( !( t.GetFlag(CChrParam.WORKUSE) ) )
				continue;
			if( t.GetFlag(CChrParam.NOATARI) )
				continue;
			// Enemies whose GetInt() is 2 are never chosen.
			if( t.GetInt() == 2 )
				continue;

			// With bHati, enemies nearer than 400 pass without the angle test; all others must lie
			// within fRange of the fTarget direction.
			fDis = w.m_vPos.CalcDistance( t.m_vPos );
		
			//近距離の敵は角度に関係なく対象
			if( !( bHati && fDis < 400.0f ) ){
				fAngle = Calc3D.CalcAngleVect( Calc3D.CalcAngleXZ( t.m_vPos, w.m_vPos ), fTarget );				
				if( fAngle > fRange )
					continue;
			}

			//２－０）距離で優先順位を決定します。
			if( fDis < fNearDis ){
				// The nearest passing enemy wins, ties keep the first one found, and null means
				// none passed.
				e = t;
				fNearDis = fDis;
			}

		}
		return e;

	}
}
