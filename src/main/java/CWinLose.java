// 勝敗クラス
class CWinLose
{
	// 結果メッセージ
	static final int RES_NONE = 0;
	static final int RES_WIN = 1;
	static final int RES_LOSE = 2;
	static final int RES_DEAD = 3;
	static final int RES_DRAW = 4;
	static final int RES_TIME = 5;

	// 旗を立てる距離
	static final float FLAG_DIST = 100;

	// ここから引き分け
	static final int RES_JUDGE_START = RES_DEAD;

	/**
	 * Indexed by m_nResult - 1 in DrawResult, so RES_WIN picks entry 0 and RES_DRAW entry 3.
	 */
	static final String RESULT_MESSAGE[] = { "勝ち！", "負け！", "引き分け！",
			"引き分け！" };

	private int m_nResult;
	private String m_strResult;

	public int Judgement()
	{
		// A tie on score goes to force 0.
		if ( Slg.m_aForce[0].GetScore() >= Slg.m_aForce[1].GetScore() )
			return RES_WIN;

		return RES_LOSE;
	}

	public int CheckPlayer()
	{
		CChrWork player = Vari.GetChrWork(Slg.CHRWORK_PLAYER_KING);

		// 死亡は-1
		if ( player.GetHP() <= 0 )
			return -1;

		// 敵の旗を獲得したかどうかは0/1
		CChrWork enemy = Vari.GetChrWork(Slg.CHRWORK_FLAG_ENEMY);

		// Coming within FLAG_DIST of the enemy flag counts as a capture.
		if ( player.m_vPos.CalcDistance(enemy.m_vPos) <= FLAG_DIST )
			return 1;

		return 0;
	}

	public int CheckEnemy()
	{
		// 死亡は-1
		CChrWork enemy = Vari.GetChrWork(Slg.CHRWORK_ENEMY_KING);

		if ( enemy.GetHP() <= 0 )
			return -1;

		// 敵の旗を獲得したかどうかは0/1
		CChrWork player = Vari.GetChrWork(Slg.CHRWORK_FLAG_PLAYER);

		if ( enemy.m_vPos.CalcDistance(player.m_vPos) <= FLAG_DIST )
			return 1;

		return 0;
	}

	public void DrawResult()
	{
		Vari.ClearGameWait();
		Slg.m_nGameMode = Slg.GAMEMODE_RESULT;

		Vari.m_App.PlaySeG(Def.SE_WIN);

		String mes;

		// PLAYMODE_TOURNAMENT names the winner; only RES_LOSE credits force 1, any other result
		// credits force 0.
		if ( Slg.m_nPlayMode != Slg.PLAYMODE_TOURNAMENT )
			mes = RESULT_MESSAGE[m_nResult - 1];
		else
		{
			String str;

			if ( m_nResult == RES_LOSE )
				str = Slg.m_aForce[1].m_strPlayerName;
			else
				str = Slg.m_aForce[0].m_strPlayerName;

			mes = str + "の勝ち！";
		}
		Vari.m_App.m_ViewIcon.SetResultString(mes);

		int i = 0;

		do
		{
			// 32 frames of result movement run before any input is accepted.
			Vari.m_App.NpcMoveResult();
			Vari.m_App.MainFrame();
		}
		while ( ++i < 32 );

		Vari.m_App.m_nMouseLeft = 0;

		do
		{
			// Blocks, running frames until a click raises m_nMouseLeft; it was reset to 0 just
			// above so an earlier press cannot end the wait.
			Vari.m_App.MainFrame();
		}
		while ( Vari.m_App.m_nMouseLeft < 1 );
	}

	public int Check()
	{
		// Cleared on every call, so IsResult reflects only the latest Check.
		m_nResult = RES_NONE;

		int p1 = CheckPlayer();
		int p2 = CheckEnemy();

		// A single king death with no flag capture matches none of these branches and leaves
		// RES_NONE, unless the tournament timer has reached 0.
		if ( p1 < 0 && p2 < 0 ) // Both dead
		{
			m_nResult = RES_DEAD;

			if ( Vari.GetChrWork(Slg.CHRWORK_PLAYER_KING).GetFlag(1) )
				Slg.m_nCameraMode = Slg.CAMERAMODE_CHAR_L;
			else
				Slg.m_nCameraMode = Slg.CAMERAMODE_CHAR_R;
		}
		else if ( p1 > 0 && p2 > 0 )
		// Draw
		{
			m_nResult = RES_DRAW;
			Slg.m_nCameraMode = Slg.CAMERAMODE_VIEW;
		}
		else if ( p1 > 0 ) // Win
		{
			m_nResult = RES_WIN;
			Slg.m_nCameraMode = Slg.CAMERAMODE_ENEMY;
			Slg.Set1PWin_Score();
		}
		else if ( p2 > 0 ) // Lose
		{
			m_nResult = RES_LOSE;
			Slg.m_nCameraMode = Slg.CAMERAMODE_PLAYER;
			Slg.Set2PWin_Score();
		}
		else if ( Slg.IsTournament() && (Slg.m_nTime == 0) ) // Draw
		{
			m_nResult = RES_DRAW;
			Slg.m_nCameraMode = Slg.CAMERAMODE_VIEW;
		}

		// In tournaments RES_DEAD and RES_DRAW are settled by score: both kings dead with scores
		// 500 and 800 becomes RES_LOSE.
		if ( m_nResult >= RES_JUDGE_START && Slg.IsTournament() )
			m_nResult = Judgement(); // Judgement

		if ( m_nResult != RES_NONE )
		{
			// The camera is applied before DrawResult, whose frame loop then shows the view chosen
			// above.
			Slg.SetGameCamera();

			DrawResult();
		}

		return m_nResult;
	}

	public boolean IsResult()
	{
		if ( m_nResult != RES_NONE )
			return true;

		return false;
	}
}
