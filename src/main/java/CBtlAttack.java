import java.awt.Color;

//==============================================================
//
// 攻撃
//
//==============================================================
class CBtlAttack {
	static final int ATTACK_NORMAL				= 0;		// 0=通常
	static final int ATTACK_DMG150				= 1;		// 1=150%攻撃
	static final int ATTACK_CRITICAL			= 10;		// クリティカル
	static final int ATT_RATIO_HALF		= 33;
	static final int ATT_RATIO_WEEK		= 300;

	// カラー付きで文字セット
	public static void SetNumberObject (CChrWork chr, int nNumber, int nFig) {
		Color col;
		String str;
		// Damage passes -dam, so damage goes to the else branch and shows the magnitude.
		if (nNumber > 0 || nFig == Def.DMGFIG_HEAL) {
			str = Calc3D.NumberString2(nNumber, 4);
			col = Color.green;
		}
		else {
			str = Calc3D.NumberString2(-nNumber, 4);
			// MONSTER marks the units of the F_ENEMY force (see AddScore), so damage to that side
			// shows white and damage to the other side shows red.
			if (!chr.GetFlag(CChrWork.MONSTER)) {
				col = Color.red;
			}
			else {
				col = Color.white;
			}
		}
		// 種別に応じて記号を付ける
		if (nFig == Def.DMGFIG_WEEK) {str = "\u2605" + str;}
		else if (nFig == Def.DMGFIG_RES) {str = "\u00d7" + str;}
		else if (nFig == Def.DMGFIG_MP) {str = "\uff2d" + str;}

		Vari.m_App.RecTextObj(str, chr.m_vPos,col);
	}

	// 死亡処理(常に true を返す)
	public boolean Dead (CChrWork dr) {
		// This always returns true, so lives in Damage becomes false after any kill and the hit
		// sound is skipped.
		if (!dr.GetFlag(CChrWork.NOSE)) {
			// 死亡SE
			Vari.m_App.PlaySeG(Def.SE_DEAD);
		}
		return true;
	}

	// あたり判定とってみよ
	public CHitObj IsHit (CChrWork mr, CHitTable hb) {
		int count,x;

		count = hb.GetCount();
		for (x = 0; x < count; x++) {
			CHitObj ho = hb.Get(x);
			float len = ho.GetPos().CalcDistanceXZ(mr.m_vPos);
			/* あたったかな？ */
			if (mr.m_fHitSize + ho.GetRadius() >= len) {
				return ho;
			}
		}
		return null;
	}

	//--------------------------------------------------------------
	// ダメージカラー発光セット
	//--------------------------------------------------------------
	//	dr		(R)						ダメージを受けるキャラ
	//--------------------------------------------------------------
	public void SetDamageFlash (CChrWork dr) {
		int aa, parent;
		CChrWork sr;

		if (dr.GetFlag(CChrWork.MUTEKI)) { return; }
		if (!dr.GetFlag(CChrWork.PARTS)) {
			dr.SetFlag(CChrWork.DAMAGE1);
		}
		else {
			parent = dr.m_nShotPrm;
			// Besides the character at index parent, every active PARTS character among slots
			// 0-127 whose m_nShotPrm is parent flashes.
			for (aa = 0; aa <= 127; aa++) {
				sr = Vari.GetChrWork(aa);
				if (!sr.GetFlag(CChrWork.WORKUSE)) { continue; }
				// 同じ位置のキャラじゃないとダメ
				if (aa != parent) {
					if (!sr.GetFlag(CChrWork.PARTS)) { continue; }
					if (sr.m_nShotPrm != parent) { continue; }
				}
				sr.SetFlag(CChrWork.DAMAGE1);
			}
		}
	}

	//--------------------------------------------------------------
	// ダメージを与える
	//--------------------------------------------------------------
	//	aattr		(R)						攻撃キャラクター
	//	dr			(R)						ダメージを受けるキャラ
	//	nType		(R)						攻撃時のタイプ
	//--------------------------------------------------------------
	public void Damage (CChrWork aattr, CChrWork dr, float fVect, int nType) {
		int def,per,bon,att,fig;
		float spd;
		boolean lives;

		lives = true;

		/////////////////////////////////////////////////
		// 側を点滅
		/////////////////////////////////////////////////
		SetDamageFlash(dr);

		// 魔法・武器の種元設定
		att = GetAttackAtt(aattr);

		// 弱点無効計算
		per = GetAttPer(dr,att);
		// The halving comes before fig is chosen, so 300 becomes 150 (still DMGFIG_WEEK) and 33
		// becomes 16.
		if (aattr.GetFlag(CChrWork.WEAK)) {
			per /= 2;
		}

		fig = Def.DMGFIG_NONE;
		if (per > 100) { fig = Def.DMGFIG_WEEK; }
		if (per < 100) { fig = Def.DMGFIG_RES; }

		// 攻撃力計算
		bon = 100;
		def = dr.GetDef();
		spd = 1.0f;							// 跳ね返りの速度倍率
		// Any other nType keeps 100% and the target's own defence.
		if (nType == ATTACK_DMG150) {
			bon = 150;
			spd = 1.5f;
		}
		else if (nType == ATTACK_CRITICAL) {	// 防御無視
			def = 0;
			spd = 2.0f;
		}

		////////////////////////////////
		// アタックが 125%
		////////////////////////////////
		if (aattr.m_nMagStr > 0) {
			// Integer math truncates, so 150 becomes 187.
			bon = bon * 125 / 100;
		}

		// Defence goes in as nDef and the combined rate as bon1, e.g. bon 150 and per 300 give
		// 450.
		int dam = CalcDamage(aattr, dr, def, bon*per/100);

		// キャラにダメージ値セット
		if (!dr.GetFlag(CChrWork.MUTEKI) && dr.m_nInvisible <= 0) {
			SetNumberObject(dr, -dam, fig);
		}
		else {
			dam = 0;
		}
		dr.m_fHitVect = fVect;

		// ＨＰを減らす
		bon = 0;
		dr.m_nHP -= dam;
		if (dr.m_nHP <= 0) {
			dr.m_nHP = 0;
			// 敵を倒せば、その敵の所持金が手に入る
			bon = dr.m_nGold * 10;
			if (dr.m_nWorkNo == Slg.CHRWORK_PLAYER_KING || dr.m_nWorkNo == Slg.CHRWORK_ENEMY_KING) {
				bon += 8000;
			}
			lives = Dead(dr);
		}

		// 倒したキャラから所持金をもらったりするので
		// ここで加算する
		AddScore(aattr, dam + bon);

		// 音止め
		if (dr.m_nStopSe != Def.SEID_NONE) {
			// The sound ID is cleared so it is stopped only once.
			Vari.m_App.StopSeID(dr.m_nStopSe);
			dr.m_nStopSe = Def.SEID_NONE;
		}

		// 跳壁時の殴り返し処理を加える
		if (!aattr.GetFlag(CChrWork.NOHANE)) {
			if (dr.GetFlag(CChrWork.HANE)) {
				// Rebound applies only when the attack was not resisted, with its speed taken from
				// nType.
				if (per >= 100) {
					if (dr.m_nHaneChrL != -1) {
						dr.m_nAftHaneL = dr.m_nHaneChrL;
						dr.m_fHaneSpeed = dr.m_fBHaneSpeed;
						// スピードアップ！ アタックが大きいと返しも大きい
						dr.m_fHaneSpeed *= spd;
					}
				}
			}
		}

		if (lives) {
			if (!dr.GetFlag(CChrWork.MUTEKI) && dr.m_nInvisible <= 0) {
				if (dr.GetFlag(CChrWork.HANE)) {
					Vari.m_App.PlaySeG(Def.SE_ATTACK);
				}
				else {
					Vari.m_App.PlaySeG(Def.SE_ATTACK2);
				}
			}
			else {
				Vari.m_App.PlaySeG(Def.SE_MUTEKI);			// ダメージ無効時の音
			}
		}
		// このキャラに属性の状態異常を設定
		// 無効なら設定しない
		if (per <= 0) { return; }
		// ATT_POISON and ATT_CURSE have no case in GetAttPer, so per is 100 unless halved, e.g. a
		// guarding target gets SetPoison(100).
		if (dr.m_Abi.GetFlagAbi(CAbility.ABI_BOSS)) { return; }
		if (att == Def.ATT_POISON) {
			dr.SetPoison(per * 2);			// 毒
		}
		else if (att == Def.ATT_CURSE) {		// 暗黒
			dr.SetCurse(per);
		}
	}

	//--------------------------------------------------------------
	// </PRE>
	//	ダメージの計算をする。
	// <PRE>
	//--------------------------------------------------------------
	//	AttChr		(R)						攻撃キャラクター
	//	DefChr		(R)						防御キャラクター
	//	nDef		(R)						防御値
	//	bon1		(R)						攻撃値補正
	//--------------------------------------------------------------
	//	戻り値		ダメージ
	//				攻撃値補正が正なら1以上の値
	//--------------------------------------------------------------
	public static int CalcDamage (CChrWork AttChr, CChrWork DefChr, int nDef,int bon1) {
		// Str 20 and Def 12: att 60+20*10 = 260, dif 12+4*6 = 36, then 224*265/1000 = 59, bon1 150
		// gives 88, and mode 0 gives 44.
		int str1, str2, att, dif, dif2, ret;

		// 攻撃計算値の下準備
		str1 = str2 = AttChr.GetStr();

		// 攻撃力
		att = 3 * str1 + str1 * (str2 / 2);
		// 防御側の防御度
		str1 = str2 = nDef;

		// 差を計算する
		dif = 1 * str1 + (str1 / 3) * (str2 / 2);
		dif2 = att - dif;

		ret = dif2 * 265 / 1000;			// 最終数値の調整

		// 攻撃値補正をかける
		ret = ret * bon1 / 100;

		// 難易度で変化する
		// Mode 0 halves the damage before the floor of 1 is applied. Other modes leave it
		// unchanged.
		switch (Vari.m_App.m_SysData.GetDamageMode()) {
		case 0:
			ret /= 2;		// ダメージ半減
			break;
		default:
			break;
		}

		// 数値は１以上入れる
		if (ret <= 0) {
			// When bon1 is zero or less, a zero or negative result is returned as is.
			if (bon1 > 0) {
				ret = 1;
			}
		}

		return (ret);
	}

	//--------------------------------------------------------------
	// </PRE>
	//	攻撃属性種を得る
	// <PRE>
	//--------------------------------------------------------------
	//	chr			(R)						キャラ
	//--------------------------------------------------------------
	//	戻り値		攻撃属性
	//--------------------------------------------------------------
	public static int GetAttackAtt (CChrWork chr) {
		// 魔法の効果があるならば、それが攻撃の属性となる
		if (chr.m_nMagPoi > 0) { return Def.ATT_POISON; }

		// Checks run in order and the first match wins, with m_nMagPoi taking precedence over
		// every ability.
		if (chr.m_Abi.GetFlagAbi(CAbility.ABI_ATT_FIR)) { return Def.ATT_FIRE; }
		if (chr.m_Abi.GetFlagAbi(CAbility.ABI_ATT_WAT)) { return Def.ATT_WATER; }
		if (chr.m_Abi.GetFlagAbi(CAbility.ABI_ATT_AIR)) { return Def.ATT_AIR; }
		if (chr.m_Abi.GetFlagAbi(CAbility.ABI_ATT_EAR)) { return Def.ATT_EARTH; }

		if (chr.m_Abi.GetFlagAbi(CAbility.ABI_ATT_HOL)) { return Def.ATT_HOLY; }
		if (chr.m_Abi.GetFlagAbi(CAbility.ABI_ATT_POI)) { return Def.ATT_POISON; }
		if (chr.m_Abi.GetFlagAbi(CAbility.ABI_ATT_CON)) { return Def.ATT_CONF; }
		if (chr.m_Abi.GetFlagAbi(CAbility.ABI_ATT_CUR)) { return Def.ATT_CURSE; }

		return Def.ATT_NONE;
	}

	//--------------------------------------------------------------
	// </PRE>
	//	スコアを加算する
	// <PRE>
	//--------------------------------------------------------------
	//	shr			(R)						加算を行うキャラ
	//	sc			(R)						スコア
	//--------------------------------------------------------------
	public void AddScore (CChrWork shr, int sc) {
		int no = 0;

		// プレイヤー側
		if (shr.GetFlag(CChrWork.MONSTER)) { no = 1; }

		// Index 1 is the F_ENEMY force, whose units carry MONSTER, and 0 the other force.
		Slg.m_aForce[no].m_nAttackScore += sc;
	}

	//--------------------------------------------------------------
	// </PRE>
	//	攻撃の％を得る
	// <PRE>
	//--------------------------------------------------------------
	//	chr			(R)						防御キャラクター
	//	att			(R)						攻撃の属性
	//--------------------------------------------------------------
	//	戻り値		ダメージ率(%)
	//--------------------------------------------------------------
	public static int GetAttPer (CChrWork chr, int att) {
		CAbility ab;
		int per;

		ab = chr.m_Abi;
		per = 100;							// 通常のダメージ100%

		// Weakness is checked after resistance, so a character with both takes 300. ATT_NONE and
		// ATT_HOLY to ATT_CURSE stay at 100.
		switch (att) {
		case Def.ATT_FIRE:			// 火
			if (ab.GetFlagAbi(CAbility.ABI_FIR_1_2)) {		// 火に強い
				per = ATT_RATIO_HALF;
			}
			if (ab.GetFlagAbi(CAbility.ABI_FIR_WEK)) {	// 火が弱点
				per = ATT_RATIO_WEEK;
			}
			break;
		case Def.ATT_WATER:			// 水
			if (ab.GetFlagAbi(CAbility.ABI_WAT_1_2)) {	// 水に強い
				per = ATT_RATIO_HALF;
			}
			if (ab.GetFlagAbi(CAbility.ABI_WAT_WEK)) {	// 水が弱点
				per = ATT_RATIO_WEEK;
			}
			break;
		case Def.ATT_AIR:			// 風
			if (ab.GetFlagAbi(CAbility.ABI_AIR_1_2)) {	// 風に強い
				per = ATT_RATIO_HALF;
			}
			if (ab.GetFlagAbi(CAbility.ABI_AIR_WEK)) {	// 風が弱点
				per = ATT_RATIO_WEEK;
			}
			break;
		case Def.ATT_EARTH:			// 大地
			if (ab.GetFlagAbi(CAbility.ABI_EAR_1_2)) {	// 大地に強い
				per = ATT_RATIO_HALF;
			}
			if (ab.GetFlagAbi(CAbility.ABI_EAR_WEK)) {	// 大地が弱点
				per = ATT_RATIO_WEEK;
			}
			break;
		}

		////////////////////
		// ガードは２分の１のダメージ
		////////////////////
		if (chr.GetGuard() > 0) {
			// Guard halves with truncation: 33 becomes 16 and 300 becomes 150.
			per /= 2;
		}
		return per;
	}

	/****************************************************************
	//		攻撃処理を行う
	*****************************************************************/
	// 攻撃を行う
	// True=今回攻撃行為を行った
	public boolean Attack (CChrWork mr, CHitTable hb, int nType) {
		boolean hit;
		int side, p, same;

		hit = false;

		// プレイヤー側係数
		side = 0;
		if (mr.GetFlag(CChrWork.MONSTER)) { side = 1; }

		/* キャラだけを扱う */
		for (p = 0; p < Def.MAX_CHAR; p++) {
			// Every one of the MAX_CHAR slots is scanned. A target is damaged at most once per call,
			// by the first hit entry it overlaps.
			CChrWork dr = Vari.GetChrWork(p);
			same = 0;
			/**************************************
			//	ダメージを受けられないキャラは除く
			***************************************/
			if (dr.IsHitDamage() == false) { continue; }
			// 攻撃側と反対側のキャラだけを対象にする
			if (side == 0) {
				if (!dr.GetFlag(CChrWork.MONSTER)) { same = 1; }
			}
			else {
				if (dr.GetFlag(CChrWork.MONSTER)) { same = 1; }
			}
			// Same-side characters are skipped.
			if (same == 1) { continue; }

			// 当たっているかどうか探す
			CHitObj ho = IsHit(dr, hb);
			if (ho != null) {
				Damage(mr, dr, ho.GetVect(), nType);
				hit = true;
			}
		}
		return hit;
	}

	//--------------------------------------------------------------
	// 相手側のビームに当たったら、そのビームを消す
	//--------------------------------------------------------------
	//	shoot		(R)						攻撃したキャラ
	//	hb			(R)						ヒットブロック配列
	//--------------------------------------------------------------
	public boolean DeleteBeam (CChrWork shoot, CHitTable hb) {
		boolean deleted;
		int side, p, same;

		deleted = false;

		// プレイヤー側係数
		side = 0;
		if (shoot.GetFlag(CChrWork.MONSTER)) { side = 1; }

		/* キャラだけを扱う */
		for (p = 0; p < Def.MAX_CHAR; p++) {
			CChrWork dr = Vari.GetChrWork(p);
			same = 0;
			/**************************************
			//	ビームだけを扱う
			***************************************/
			if (dr.m_nAlgo != 13) { continue; }

			// 攻撃側と反対側のキャラだけを対象にする
			if (side == 0) {
				if (!dr.GetFlag(CChrWork.MONSTER)) { same = 1; }
			}
			else {
				if (dr.GetFlag(CChrWork.MONSTER)) { same = 1; }
			}
			if (same == 1) { continue; }

			// 当たっているかどうか探す
			CHitObj ho = IsHit(dr, hb);
			if (ho != null) {
				dr.Delete();
				deleted = true;
			}
		}

		return deleted;
	}
}
