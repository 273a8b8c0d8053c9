//==============================================================
//
// 戦闘時の計算
//
//==============================================================
class CBattleActCalc {
	static final int 	CALC_NORMAL 	= 0;		// 計算種別
	static final int 	CALC_NODEF 		= 1;
	static final int 	CALC_HIT 		= 2;

	//--------------------------------------------------------------
	// キャラクターにダメージを与える。(9999まで)
	//--------------------------------------------------------------
	//引数：	iDamage		(～)		ダメージ数
	//		iCalcMode	(～)		計算方法
	//--------------------------------------------------------------
	public static void Damage(CChrWork chr,int iDamage,int iCalcMode){
		// Only the upper end is capped, so a zero or negative amount passes straight to AddHP and
		// the sign flips there.
		iDamage = (iDamage>9999) ? 9999 : iDamage;
		chr.AddHP(-iDamage);
	}

	//--------------------------------------------------------------
	// ダメージを計算する
	//--------------------------------------------------------------
	//引数：	AttChr		(R)		攻撃するキャラ
	//		DefChr		(R)		攻撃されるキャラ
	//		iValue		(R)		威力(%)
	//		iCalcMode	(R)		計算方法
	//--------------------------------------------------------------
	//戻値：ダメージ
	//--------------------------------------------------------------
	public static int CalcDamage(CChrWork AttChr,CChrWork DefChr, int iValue,int iCalcMode){
		int	 iStr, iDef, atk, dif;
		int	 iDamage;

		iStr = AttChr.GetStr();
		iDef = DefChr.GetDef();

		// ダメージ = (攻撃側 - 防御) による攻撃力、防御判定
		atk = (iStr * (iStr / 2)) + (iStr * 3);
		// Integer division truncates each half, e.g. Str 20 gives 20*10+60 = 260 and Def 12 gives
		// 6*4+12 = 36.
		dif = (iDef / 2 * (iDef / 3)) + iDef;

		//この計算式は..威力によって与えられるダメージが変わるらしい
		iDamage = ((atk*iValue/100) - dif)*275/1000;

		//計算式によるダメージが 0 以下なら 1 にする
		if (iDamage <= 0) {iDamage = 1;}

		// The result is always at least 1, even when defence exceeds attack.
		return iDamage;
	}

	//--------------------------------------------------------------
	// 攻撃を行う
	//--------------------------------------------------------------
	//引数：	AttChr		(R)		攻撃するキャラ
	//		DefChr		(R)		攻撃されるキャラ
	//		iValue		(R)		威力(%)
	//		iCalcMode	(R)		計算方法
	//--------------------------------------------------------------
	//戻値：ダメージ
	//--------------------------------------------------------------
	public static int Attack(CChrWork AttChr,CChrWork DefChr, int iValue,int iCalcMode){
		//ダメージの計算
		int iDamage=CalcDamage(AttChr,DefChr,iValue,iCalcMode);
		//ダメージを与える
		Damage(DefChr,iDamage,iCalcMode);
		//ダメージ値を返す
		return iDamage;
	}

	//--------------------------------------------------------------
	// アイテムの回復量を計算して値を戻す。
	//--------------------------------------------------------------
	//		iHealVal	(R)		基本の回復量
	//--------------------------------------------------------------
	//戻値：回復すべきHP量
	//--------------------------------------------------------------
	public static int CalcItemHeal(int iHealVal){
		int iHeal=iHealVal;

		// 回復量は100%のまま
		iHeal=(iHeal*100)/100;

		//回復値を返す
		return iHeal;
	}
}
