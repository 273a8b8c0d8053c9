import java.awt.Color;
import java.awt.Graphics;

/**
 * Tournament bracket screen for up to MAX_ENTRY teams. Lines, team names and battle points are
 * laid out from the three tables below, and each table row is kept or skipped according to the
 * current entry count.
 */
class CTournament {
	/**
	 * LINE_TABLE, BATTLEPOINT_TABLE and TEAM_TABLE only have rows for counts 2 to 8, so raising
	 * this limit needs new table rows as well.
	 */
	static final int		MAX_ENTRY = 8; // 最大エントリ数を変えるときは、配列などを修正
	static final int		GRID_SIZE = 16;

	/**
	 * Eight entries need 8 - 1 = 7 battles, so this is one slot per battle at the maximum entry
	 * count.
	 */
	static final int		MAX_BATTLE_POINT = 7;

	static final int		DISP_NORMAL = 0;	// 通常表示
	static final int		DISP_LOSE = 1;		// 負けた

	static final int		HELP_XPOS = GRID_SIZE * 1;
	static final int		HELP_YPOS = GRID_SIZE * 21 + 12;
	static final int		WINNER_XPOS = GRID_SIZE * 18 + 12;
	static final int		WINNER_YPOS = GRID_SIZE * 21 + 12;

	// 戦場フラグ
	static final int		BATTLE_NONE = 0x00;	// 戦場なし
	static final int		BATTLE_LEFT = 0x01;	// 左側の勝者
	static final int		BATTLE_RIGHT = 0x02;// 右側の勝者

	// テーブルで使用する値
	static final int		L_ALL = 0xff;	// 全てのエントリ数で表示
	static final int		L_END = -1;		// リストの終端

	static final int		ALL = 0;	// 全てのエントリ数で表示
	static final int		EQ = 1;		// そのエントリ数の時(==)
	/**
	 * Despite the comment, _GetDispFlag keeps an LE row when the entry count is greater than or
	 * equal to the row value.
	 */
	static final int		LE = 2;		// その値以上のエントリ数の時(<=)

	// マウス選択対象
	static final int		TGT_NONE = 0x00;	// 何もなし
	static final int		TGT_TEAM_START = 0x0a;	// チーム名開始
	static final int		TGT_TEAM_END = 0x13;	// チーム名終了
	static final int		TGT_POINT_START = 0x14;	// 戦場開始
	static final int		TGT_POINT_END = 0x1d;	// 戦場終了

	static final int		TEAM_WIDTH = GRID_SIZE * 2;
	static final int		TEAM_HEIGHT = GRID_SIZE * 6;
	static final int		BPOINT_WIDTH = GRID_SIZE * 2;
	static final int		BPOINT_HEIGHT = GRID_SIZE * 2;
	static final int		LINE_SIZE = 4;

	// [0] ... 表示エントリ数
	// [1] ... 制限方法
	// [2] ... 始点Ｘ座標
	// [3] ... 始点Ｙ座標
	// [4] ... 終点Ｘ座標
	// [5] ... 終点Ｙ座標
	// [6] ... 戦場番号×２＋左右(0:左 1:右)、L_ENDは所属なし
	static final int[][] LINE_TABLE = {
		{ L_ALL,ALL,20,1+2,20,3+3, L_END },	// 決勝戦 中心縦線
		{ L_ALL,ALL,12,3+3,20,3+3,0x00 },	// 準決勝 左設定
		{ L_ALL,ALL,20,3+3,28,3+3,0x01 },	// 準決勝 右設定
		{ L_ALL,ALL,12,3+3,12,4+5,0x00 },	// 中央縦線 左
		{ L_ALL,ALL,28,3+3,28,4+5,0x01 },	// 中央縦線 右

		{ 3,LE, 8,4+5,12,4+5,0x02 },
		{ 3,LE,12,4+5,16,4+5,0x03 },
		{ 3,LE, 8,4+5, 8,6+6,0x02 },
		{ 3,LE,16,4+5,16,6+6,0x03 },

		{ 4,LE,24,4+5,28,4+5,0x04 },
		{ 4,LE,28,4+5,32,4+5,0x05 },
		{ 4,LE,24,4+5,24,6+6,0x04 },
		{ 4,LE,32,4+5,32,6+6,0x05 },

		{ 5,LE, 6,6+6,8,6+6,0x06 },
		{ 5,LE, 8,6+6,10,6+6,0x07 },
		{ 5,LE, 6,6+6,6,8+7,0x06 },
		{ 5,LE,10,6+6,10,8+7,0x07 },
		{ 7,LE,14,6+6,16,6+6,0x08 },
		{ 7,LE,16,6+6,18,6+6,0x09 },
		{ 7,LE,14,6+6,14,8+7,0x08 },
		{ 7,LE,18,6+6,18,8+7,0x09 },
		{ 6,LE,22,6+6,24,6+6,0x0a },
		{ 6,LE,24,6+6,26,6+6,0x0b },
		{ 6,LE,22,6+6,22,8+7,0x0a },
		{ 6,LE,26,6+6,26,8+7,0x0b },
		{ 8,LE,30,6+6,32,6+6,0x0c },
		{ 8,LE,32,6+6,34,6+6,0x0d },
		{ 8,LE,30,6+6,30,8+7,0x0c },
		{ 8,LE,34,6+6,34,8+7,0x0d },

		{ L_END, 0, 0, 0, 0, 0 }
	};

	/**
	 * Columns 5 and 6 hold m_aForce indices, or L_END where the slot is filled later by a winner
	 * moving up. Column 7 is the parent battle number times 2 plus the side (0 left, 1 right). For
	 * example, 2 means battle 1, left side. All rows are EQ, so exactly one layout applies per
	 * entry count.
	 */
	static final int[][] BATTLEPOINT_TABLE = {
		// 0:ポイントＮｏ
		// 1:エントリ数
		// 2:制限方法
		// 3:Ｘ座標
		// 4:Ｙ座標
		// 5:左側チーム
		// 6:右側チーム
		// 7:親番号
		{ 0,2,EQ,19,5, 0,1,L_END },

		{ 0,3,EQ,19,5, L_END,2,L_END },
		{ 1,3,EQ,11,8, 0,1, 0 },

		{ 0,4,EQ,19,5, L_END,L_END,L_END },
		{ 1,4,EQ,11,8, 0,1, 0 },
		{ 2,4,EQ,27,8, 2,3, 1 },

		{ 0,5,EQ,19,5, L_END,L_END,L_END },
		{ 1,5,EQ,11,8, L_END, 2, 0 },
		{ 2,5,EQ,27,8, 3,4, 1 },

		{ 3,5,EQ, 7,11, 0,1, 2 },

		{ 0,6,EQ,19,5, L_END,L_END,L_END },
		{ 1,6,EQ,11,8, L_END, 2, 0 },
		{ 2,6,EQ,27,8, L_END, 5, 1 },
		{ 3,6,EQ, 7,11, 0,1, 2 },
		{ 5,6,EQ,23,11, 3, 4, 4 },

		{ 0,7,EQ,19,5, L_END,L_END,L_END },
		{ 1,7,EQ,11,8, L_END,L_END, 0 },
		{ 2,7,EQ,27,8, L_END, 6, 1 },
		{ 3,7,EQ, 7,11, 0,1, 2 },
		{ 4,7,EQ,15,11, 2,3, 3 },
		{ 5,7,EQ,23,11, 4,5, 4 },

		{ 0,8,EQ,19,5, L_END,L_END,L_END },
		{ 1,8,EQ,11,8, L_END,L_END, 0 },
		{ 2,8,EQ,27,8, L_END,L_END, 1 },
		{ 3,8,EQ, 7,11, 0,1, 2 },
		{ 4,8,EQ,15,11, 2,3, 3 },
		{ 5,8,EQ,23,11, 4,5, 4 },
		{ 6,8,EQ,31,11, 6,7, 5 },

		{ L_END, 0, 0, 0, 0, 0, 0, 0 }
	};

	// [0] ... テーブルＮｏ
	// [1] ... エントリ数
	// [2] ... 制限方法
	// [3] ... Ｘ座標
	// [4] ... Ｙ座標

	static final int[][] TEAM_TABLE = {
		{   0, 2,EQ,11, 9 },

		{   1, 2,EQ,27, 9 },

		{   0, 3,EQ, 7,12 },
		{   1, 3,EQ,15,12 },
		{   2, 3,EQ,27, 9 },

		{   0, 4,EQ, 7,12 },
		{   1, 4,EQ,15,12 },
		{   2, 4,EQ,23,12 },
		{   3, 4,EQ,31,12 },

		{   0, 5,LE, 5,15 },
		{   1, 5,LE, 9,15 },
		{   2, 5,EQ,15,12 },
		{   3, 5,EQ,23,12 },
		{   4, 5,EQ,31,12 },

		{   2, 6,EQ,15,12 },
		{   3, 6,EQ,21,15 },
		{   4, 6,EQ,25,15 },
		{   5, 6,EQ,31,12 },

		{   2, 7,LE,13,15 },
		{   3, 7,LE,17,15 },
		{   4, 7,LE,21,15 },
		{   5, 7,LE,25,15 },
		{   6, 7,EQ,31,12 },

		{   6, 8,LE,29,15 },
		{   7, 8,LE,33,15 },

		{ L_END, L_END,0,0,0 }
	};

	/**
	 * Bound in Init, so Init must run before any drawing.
	 */
	private Graphics	m_Grp;
	private int			m_nCount = 0;
	private CForce[]	m_aForce = new CForce[ MAX_ENTRY ];

	/**
	 * Cursor into TEAM_TABLE that persists between _NextTeam calls. It is reset by _StartTeam.
	 */
	private int			m_nSearch;
	private int			m_nTeamXPos, m_nTeamYPos;

	private CTeamData[] m_aTeam = new CTeamData[ MAX_ENTRY ];
	private CBattlePoint[] m_aPoint;

	/**
	 * Index into m_aForce, or -1 until exactly one team is left undefeated.
	 */
	private int			m_nWinner;		// 優勝チーム番号 or -1

	//==============================================================
	// 説明：
	//	戦場終了
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	private void _ExitBattle()
	{
		Slg.m_nGameMode = Slg.GAMEMODE_EDIT;
		Vari.m_Char.Init();
	}

	//==============================================================
	// 説明：
	//	ライン描画
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	private void _DrawLine()
	{
		// In column 6, the battle number is code >> 1 and the low bit picks the side. For example,
		// 0x05 is battle 2, right side.
		int				no = 0;
		int				code;
		Color			col;
		CFlag			bp;

		while ( true ) {
			code = LINE_TABLE[ no ][ 0 ];
			if ( code == L_END ) return;

			if ( !_GetDispFlag( code, LINE_TABLE[ no ][ 1 ] ) ) {
				no++;
				continue;
			}

			code = LINE_TABLE[ no ][ 6 ];
			col = Color.white;
			if ( code != L_END ) {
				bp = GetBPoint( code >> 1 );

				if ( ( bp != null ) ) {
					// _MouseDown sets F_L_LOSE when the right side wins and F_R_LOSE when the left
					// side wins. The loser's half of the bracket line is therefore drawn gray.
					if ( ( code & 0x01 ) == 0 ) {
						if ( bp.GetFlag( CBattlePoint.F_L_LOSE ) ) col = Color.gray;
					} else {
						if ( bp.GetFlag( CBattlePoint.F_R_LOSE ) ) col = Color.gray;
					}
				}
			}

			m_Grp.setColor( col );
			_DrawLine(
				LINE_TABLE[ no ][ 2 ] * GRID_SIZE,
				LINE_TABLE[ no ][ 3 ] * GRID_SIZE,
				LINE_TABLE[ no ][ 4 ] * GRID_SIZE,
				LINE_TABLE[ no ][ 5 ] * GRID_SIZE
			);
			no++;
		}
	}

	//==============================================================
	// 説明：
	//	ライン描画
	// 返り値：
	// 引数：
	//	x1, y1		始点
	//	x2, y2		終点
	//==============================================================
	private void _DrawLine( int x1, int y1, int x2, int y2 )
	{
		// Only horizontal or vertical lines are drawn, centred on the grid line. Start must be
		// left of or above end, or the width or height comes out negative.
		int half = LINE_SIZE / 2;

		if ( x1 != x2 ) {
			// 水平
			m_Grp.fillRect( x1, y1 - half, x2 - x1, LINE_SIZE );
		} else {
			// 垂直
			m_Grp.fillRect( x1 - half, y1, LINE_SIZE, y2 - y1 );
		}
	}

	//==============================================================
	// 説明：
	//	チーム名描画
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	private void _DrawTeam()
	{
		int				no = 0;
		CTeamData	ci;

		do {
			ci = m_aTeam[no];
			// F_WORKUSE marks a slot filled by _InitStart. Unused slots are skipped.
			if ( ci.GetFlag( CTeamData.F_WORKUSE ) )
				_DrawTeam( ci );
		}
		while ( ++no < MAX_ENTRY );
	}

	//==============================================================
	// 説明：
	//	大会全体の描画処理
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	public void Draw()
	{
		// 背景の描画
		_ClearBG();
		// Order matters: team names and battle icons are drawn over the lines.
		_DrawLine();		// ライン
		_DrawTeam();		// チーム名
		_DrawBattlePoint();	// 戦場表示
		_DrawHelp();		// ヘルプ
	}

	//==============================================================
	// 説明：
	//	コンストラクタ
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	CTournament()
	{
		// All slots are allocated once here. Clear and Entry reuse them rather than reallocating.
		int no = 0;
		do {
			m_aForce[no] = new CForce();
			m_aTeam[no] = new CTeamData();
		}
		while ( ++no < MAX_ENTRY );

		m_aPoint = new CBattlePoint[ MAX_BATTLE_POINT ];
		no = 0;
		do {
			m_aPoint[no] = new CBattlePoint();
		}
		while ( ++no < MAX_BATTLE_POINT );
	}

	//==============================================================
	// 説明：
	//	戦場表示
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	private void _DrawBattlePoint()
	{
		int				no = 0;
		int				img;
		CBattlePoint	bi;

		do {
			img = -1;
			bi = m_aPoint[no];
			if ( bi.GetFlag( CBattlePoint.F_WORKUSE ) ) {
				if ( bi.IsBattle() ) {
					// IMG_TOUR_BATTLE_S when F_SELECT is set, IMG_TOUR_BATTLE otherwise. Points
					// that are not in battle draw nothing.
					if ( bi.GetFlag( CBattlePoint.F_SELECT ) ) img = Def.IMG_TOUR_BATTLE_S;
					else img = Def.IMG_TOUR_BATTLE;
				}
			}

			// 表示
			if ( img != -1 ) {
				Vari.m_App.DrawImage( img, bi.m_nXPos, bi.m_nYPos );
			}
		}
		while ( ++no < MAX_BATTLE_POINT );
	}

	//==============================================================
	// 説明：
	//	チーム名表示
	// 返り値：
	// 引数：
	//	teamdata	表示するチーム
	//==============================================================
	private void _DrawTeam( CTeamData teamdata )
	{
		Vari.m_App.DrawImage( Def.IMG_TEAM_FRAME, teamdata.m_nXPos, teamdata.m_nYPos );

		Color				col = Color.white;

		if ( teamdata.GetFlag( CTeamData.F_LOSE ) ) col = Color.gray;

		int no = 0;
		do {
			// Draws exactly PL_NAME_LENGTH characters vertically, 20 px apart. The player name must
			// have at least that many characters or substring throws.
			String		str = m_aForce[teamdata.m_nWorkNo].m_strPlayerName.substring( no, no + 1 );
			Vari.m_App.DrawFontC( teamdata.m_nXPos + GRID_SIZE, teamdata.m_nYPos + no * 20 + 8, str, 20, col );
		}
		while ( ++no < Def.PL_NAME_LENGTH );
	}

	//==============================================================
	// 説明：
	//	登録チーム初期化
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	private void _StartTeam()
	{
		m_nSearch = 0;
	}

	//==============================================================
	// 説明：
	//	背景クリア
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	private void _ClearBG()
	{
		m_Grp.setColor( Color.black );
		// Fixed SCR_WIDTH_SLG x SCR_HEIGHT_SLG screen area.
		m_Grp.fillRect( 0, 0, Def.SCR_WIDTH_SLG, Def.SCR_HEIGHT_SLG );
	}

	//==============================================================
	// 説明：
	//	フレーム処理
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	public boolean _Frame()
	{
		boolean			b_end;

		// Input is handled before drawing, so a battle finished in this frame is shown
		// immediately.
		b_end = _Control();
		Draw();

		Vari.m_App.WaitRepaint( 60 );

		return b_end;
	}

	//==============================================================
	// 説明：
	//	システムメニューの表示
	// 返り値：
	//  true...戦場表示の終了
	// 引数：
	//	なし
	//==============================================================
	private boolean _SystemMenu()
	{
		CMenuWindow		menu = new CMenuWindow();

		menu.Create( Vari.m_App, 1 );
		menu.SetMenuText( 0, "タイトルに戻る" );	// [0]

		menu.SetSelectNo( 0 );

		Vari.m_App.EntryWindow( menu );
		menu.OpenWindow( 16, 16 );
		Vari.m_App.LoopFrame( 2 );

		int		n = menu.LoopFrame();

		Vari.m_App.LoopFrame( 2 );

		// The menu has one item. Choosing it (0) ends the tournament, and any other result
		// continues it.
		if ( n == 0 ) return true;
		return false;
	}

	//==============================================================
	// 説明：
	//	大会の実行
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	public void Run()
	{
		// ソートをかけておく
		SortForce();

		// SortForce must come first, because _InitStart maps m_aForce indices to bracket
		// positions.
		Init();
		_InitStart();	// 戦場とチームの初期化

		Draw();
		Vari.m_App.GetDisplay();	// 曖昧なマウス座標を消去

		// Runs until _Frame reports the end (menu exit or quit from a battle).
		while ( !_Frame() ) {
			;
		}
	}

	//==============================================================
	// 説明：
	//	次のチームを取得
	// 返り値：
	//	次のエントリチーム番号
	// 引数：
	//	なし
	//==============================================================
	private int _NextTeam()
	{
		int				id;

		while ( true ) {
			// Rows are visited in table order. For every entry count 2 to 8, the matching rows
			// cover indices 0 to count-1 exactly once.
			id = TEAM_TABLE[ m_nSearch ][ 0 ];
			if ( id == L_END ) break;

			if ( _GetDispFlag(
				TEAM_TABLE[ m_nSearch ][ 1 ],
				TEAM_TABLE[ m_nSearch ][ 2 ]
				) ) {
				m_nTeamXPos = TEAM_TABLE[ m_nSearch ][ 3 ] * GRID_SIZE;
				m_nTeamYPos = TEAM_TABLE[ m_nSearch ][ 4 ] * GRID_SIZE;
				// Advance past the matched row so the next call resumes after it.
				m_nSearch++;
				return id;
			}
			m_nSearch++;
		}
		return -1;
	}

	//==============================================================
	// 説明：
	//	全戦場が終了したかどうかをチェック
	//	ついでに優勝チームのセット
	// 返り値：
	//	なし
	// 引数：
	//	なし
	//==============================================================
	private void CheckEndAllBattle()
	{
		int				winner = -1;
		int				no = 0;

		// すべての敗者か、一人だけエントリー中
		do {
			if ( m_aTeam[no].GetFlag( CTeamData.F_WORKUSE ) &&
				 !m_aTeam[no].GetFlag( CTeamData.F_LOSE ) ) {
				// winner stays -1 with no undefeated team, holds the index with exactly one, and
				// becomes -2 with more than one. The winner is set only in the one-team case.
				if ( winner == -1 ) winner = m_aTeam[no].m_nWorkNo;
				else winner = -2;
			}
		}
		while ( ++no < MAX_ENTRY );

		if ( winner >= 0 ) m_nWinner = winner;
	}

	//==============================================================
	// 説明：
	//	登録全解除
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	public void Clear()
	{
		// Only the count is reset. m_aForce contents stay until overwritten by Entry.
		int				no;

		// 参加選手
		m_nCount = 0;

		// チーム名
		no = 0;
		do {
			m_aTeam[no].Clear();
		}
		while ( ++no < MAX_ENTRY );

		// 戦場
		no = 0;
		do {
			m_aPoint[no].Clear();
		}
		while ( ++no < MAX_BATTLE_POINT );
	}

	//==============================================================
	// 説明：
	//	すべてのマウス選択状態をクリア
	// 返り値：
	//  なし
	// 引数：
	//	なし
	//==============================================================
	private void _ResetSelectAll()
	{
		int			no = 0;

		do {
			m_aPoint[no].ResetSelect();
		}
		while ( ++no < MAX_BATTLE_POINT );
	}

	//==============================================================
	// 説明：
	//	エントリーした選手をソートする
	//	並び順は全員の合計値を掛けた値の下位12ビットで決める
	// 返り値：
	// 引数：
	//	なし
	//==============================================================
	public void SortForce()
	{
		// swap is scratch for exchanging contents. Entries are swapped with Set, so each array slot
		// keeps its own object.
		CForce swap = new CForce();
		int		total = 0;

		for ( int i = 0; i < m_nCount; i++ ) {
			total += m_aForce[i].GetLoadSum();
		}

		CForce	a, b;
		for ( int i = 0; i < m_nCount - 1; i++ ) {
			a = m_aForce[i];
			for ( int j = i + 1; j < m_nCount; j++ ) {
				b = m_aForce[j];
				// Ascending exchange sort on (sum * total) & 0xfff. For example, sums 100 and 50
				// give total 150 and keys 15000 & 0xfff = 2712 and 7500 & 0xfff = 3404, so 100
				// stays first. Int overflow only wraps, and the low 12 bits still apply. Equal
				// keys are never swapped.
				if ( ( ( a.GetLoadSum() * total ) & 0xfff ) >
					 ( ( b.GetLoadSum() * total ) & 0xfff ) ) {
					swap.Set( a );
					a.Set( b );
					b.Set( swap );
				}
			}
		}
	}

	//==============================================================
	// 説明：
	//	マウス左ボタンが押された時の処理
	// 返り値：
	//  アプリから見て
	//	true:アプリ終了
	//	false:アプリ続ける
	// 引数：
	//	target		戦場番号
	//==============================================================
	private boolean _MouseDown( int target )
	{

		// 戦場
		if ( target >= TGT_POINT_START &&
			 target <= TGT_POINT_END ) {
			CBattlePoint	bp;

			// For active points, _InitStart makes the array index equal to m_nNo, so this finds
			// the hovered point.
			bp = GetBPoint( target - TGT_POINT_START );
			if ( bp == null ) return false;

			// 戦場へデータセット を行く
			Slg.m_aForce[0].Set( m_aForce[bp.m_nLeft] );
			Slg.m_aForce[1].Set( m_aForce[bp.m_nRight] );
			
			Slg.m_aForce[0].ArrangeChar();
			Slg.m_aForce[1].ArrangeChar();
			Slg.SetFlagChrWork();

			// 試合開始ウィンドウ表示
			Vari.m_App.DrawVSWindow();

			_InitBattle();	// 戦場ＯＫ！
			// Blocks until the battle ends.
			Vari.m_App.MainGame();

			_ExitBattle();	// もどったら、大会画面に切り替え

			// ボタンの値をリセット
			Vari.m_App.m_nMouseLeft = 2;

			// Quitting from within the battle ends the tournament with no result recorded.
			if ( Vari.m_App.m_nMenuEnd == ARpg.MENUEND_TITLE ) {
				return true;
			}

			int nLoseEntryNo = -1;

			// 負けの処理
			bp.SetFlag( CBattlePoint.F_END );
			if ( Vari.m_App.m_nWinLose == 1 ) {
				// 左側が勝ち
				target = bp.m_nLeft;
				SetLoseTeam( bp.m_nRight );
				bp.SetFlag( CBattlePoint.F_R_LOSE );
			} else {
				// 右側が勝ち
				target = bp.m_nRight;
				SetLoseTeam( bp.m_nLeft );
				bp.SetFlag( CBattlePoint.F_L_LOSE );
			}

			// 勝った方を親に移す
			CBattlePoint	parent = GetBPoint( bp.m_nParent >> 1 );
			if ( parent != null ) {
				if ( ( bp.m_nParent & 0x01 ) == 0 ) {
					// 親の左側に配置
					parent.m_nLeft = target;
				} else {
					// 親の右側に配置
					parent.m_nRight = target;
				}
			}

			// すべての戦場が終了したかどうかチェック
			CheckEndAllBattle();

			Draw();
			Vari.m_App.GetDisplay();	// 曖昧なマウス座標を消去
		}
		return false;
	}

	//==============================================================
	// 説明：
	//	コントロール
	// 返り値：
	//  true...終了
	//	false...継続
	// 引数：
	//	なし
	//==============================================================
	private boolean _Control()
	{
		int				target;
		boolean			b_end = false;

		// 右クリック＝＞メニュー
		if ( Vari.m_App.m_nMouseRight == 1 ) {
			// 1 means a fresh press and 2 means handled. Setting 2 keeps the menu from reopening
			// next frame.
			Vari.m_App.m_nMouseRight = 2;
			if ( _SystemMenu() ) return true;
		}

		// Selection is rebuilt every frame, so only the point currently under the mouse stays
		// selected.
		_ResetSelectAll();
		target = _GetMouseTarget();

		// マウス選択中のセット
		// 戦場
		if ( target >= TGT_POINT_START &&
			 target <= TGT_POINT_END ) {
			m_aPoint[target - TGT_POINT_START].SetSelect();
		}

		// マウス左ボタンを押したか
		if ( Vari.m_App.m_nMouseLeft == 1 ) {
			Vari.m_App.m_nMouseLeft = 2;

			b_end = _MouseDown( target );
		}
		return b_end;
	}

	//==============================================================
	// 説明：
	//	参加者の数を返す
	// 返り値：
	//  エントリ数
	// 引数：
	//	なし
	//==============================================================
	public int GetEntryCount()
	{
		return m_nCount;
	}

	//==============================================================
	// 説明：
	//	初期化
	// 返り値：なし
	// 引数：
	//	なし
	//==============================================================
	public void Init()
	{
		// 初期化
		m_nWinner = -1;

		m_Grp = Vari.m_App.m_OffsGraph;
	}

	//==============================================================
	// 説明：
	//	マウス座標からターゲットを調べる
	// 返り値：
	//  TGT_NONE以外の時から戦場リスト
	// 引数：
	//	なし
	//==============================================================
	private int _GetMouseTarget()
	{
		int				mx, my;
		int				no;

		CBattlePoint	bp;

		// マウス座標
		mx = Vari.m_App.m_nMouseX;
		my = Vari.m_App.m_nMouseY;

		// 戦場
		no = 0;
		do {
			bp = m_aPoint[no];
			if ( bp.IsBattle() && 
				 mx >= bp.m_nXPos &&
				 my >= bp.m_nYPos &&
				 mx < bp.m_nXPos + BPOINT_WIDTH &&
				 my < bp.m_nYPos + BPOINT_HEIGHT ) {
				// Results fall within TGT_POINT_START..TGT_POINT_START+6, inside the TGT_POINT
				// range. The first hit in array order wins.
				return TGT_POINT_START + no;
			}
		}
		while ( ++no < MAX_BATTLE_POINT );

		return TGT_NONE;
	}

	//==============================================================
	// 説明：
	//	ワーク番号からチームデータを検索する
	// 返り値：
	// CTeamData		null->失敗
	// 引数：
	// no			CPlayerとのリンクナンバー
	//==============================================================
	private CTeamData SearchTeam( int no )
	{
		int				 i = 0;
		CTeamData		 ti;

		do {
			ti = m_aTeam[i];
			// Only filled slots are compared, so stale work numbers in unused slots never match.
			if ( ti.GetFlag( CTeamData.F_WORKUSE ) ) {
				if ( ti.m_nWorkNo == no ) return ti;
			}
		}
		while ( ++i < MAX_ENTRY );

		return null;
	}

	//==============================================================
	// 説明：
	//	表示フラグを求める
	// 返り値：
	//  true:表示
	// 引数：
	// code				コード
	// type				判別方法
	//==============================================================
	private boolean _GetDispFlag( int code, int type )
	{
		// L_ALL rows show at every count. A non-L_ALL code with type ALL never shows.
		if ( code == L_ALL ) return true;

		switch ( type ) {
		case EQ:
			if ( m_nCount == code ) return true;
			break;
		case LE:
			if ( m_nCount >= code ) return true;
			break;
		}
		return false;
	}

	//==============================================================
	// 説明：
	//	負けチームのセット
	//  指定されたチームのビットを立てる
	// 返り値：なし
	// 引数：
	// no			CPlayerとのリンクナンバー
	//==============================================================
	private void SetLoseTeam( int no )
	{
		CFlag			ti;

		ti = SearchTeam( no );
		if ( ti != null ) ti.SetFlag( CTeamData.F_LOSE );
	}

	//==============================================================
	// 説明：
	//	大会参加者エントリ
	// 返り値
	//  true:成功
	//	false:失敗
	// 引数：
	//	force		参加者情報
	//==============================================================
	public boolean Entry( CForce force )
	{
		// Returns false at MAX_ENTRY. The data is copied into the preallocated slot.
		if ( m_nCount >= MAX_ENTRY ) return false;

		m_aForce[m_nCount].Set( force );
		m_nCount++;

		return true;
	}

//==============================================================
	// 説明：
	//	戦場Ｎｏより、戦場ポインタを返す
	// 返り値：
	// CBattlePoint	nullの時は失敗
	// 引数：
	//  no		戦場Ｎｏ
	//==============================================================
	public CBattlePoint GetBPoint( int no )
	{
		int			i = 0;

		// Searches by m_nNo rather than by index. Returns null when no point has that number.
		do {
			if ( m_aPoint[i].m_nNo == no ) return m_aPoint[i];
		}
		while ( ++i < MAX_BATTLE_POINT );
		return null;
	}

	//==============================================================
	// 説明：
	//	ヘルプ表示
	// 返り値：
	// 引数：
	//  なし
	//==============================================================
	private void _DrawHelp()
	{
		Vari.m_App.DrawImage( Def.IMG_TOUR_BATTLE_S, HELP_XPOS, HELP_YPOS );
		Vari.m_App.DrawFont( HELP_XPOS + 40, HELP_YPOS + 12, "を押すと戦闘開始！", 16, Color.white );
		Vari.m_App.DrawFont( HELP_XPOS, HELP_YPOS + 32, "右クリックでメニュー", 16, Color.white );

		String			str;
		if ( m_nWinner != -1 ) {
			str = new String();
			str += "チーム：";
			str += m_aForce[m_nWinner].GetName();
			str += "の優勝！";

			Vari.m_App.DrawFont( WINNER_XPOS, WINNER_YPOS, str, 16, Color.white );
			Vari.m_App.DrawImage( Def.IMG_WIN_CROWN, 304, 16 );
		}
	}

	//==============================================================
	// 説明：
	//	戦場へセット
	// 返り値：なし
	// 引数：
	//	なし
	//==============================================================
	private void _InitStart()
	{
		int				no, n;
		CTeamData		ti;

		// 戦場
		n = 0;
		while ( true ) {
			no = BATTLEPOINT_TABLE[n][0];
			if ( no == L_END ) break;

			if ( !_GetDispFlag(
				BATTLEPOINT_TABLE[n][1],
				BATTLEPOINT_TABLE[n][2] ) ) {
				n++;
				continue;
			}

			// Column 0 serves as both the array index and m_nNo, which is what lets index lookups
			// and GetBPoint agree.
			m_aPoint[no].SetFlag( CBattlePoint.F_WORKUSE );
			m_aPoint[no].m_nNo = no;
			m_aPoint[no].m_nXPos = BATTLEPOINT_TABLE[n][3] * GRID_SIZE;
			m_aPoint[no].m_nYPos = BATTLEPOINT_TABLE[n][4] * GRID_SIZE;

			m_aPoint[no].m_nLeft = BATTLEPOINT_TABLE[n][5];
			m_aPoint[no].m_nRight = BATTLEPOINT_TABLE[n][6];
			m_aPoint[no].m_nParent = BATTLEPOINT_TABLE[n][7];

			n++;
		}

		// チーム名
		n = 0;
		_StartTeam();
		while ( true ) {
			no = _NextTeam();
			if ( no == -1 ) break;

			// Team slots are filled in table order. The number of matches equals m_nCount, so n
			// stays below MAX_ENTRY.
			ti = m_aTeam[n];
			n++;

			ti.SetFlag( CTeamData.F_WORKUSE );
			ti.m_nWorkNo = no;
			ti.m_nXPos = m_nTeamXPos;
			ti.m_nYPos = m_nTeamYPos;
		}
		
	}

	//==============================================================
	// 説明：
	//	対戦の準備
	// 返り値
	// 引数：
	//	なし(なし)
	//==============================================================
	private void _InitBattle()
	{
		Slg.m_nGameMode = Slg.GAMEMODE_PLAY;
		Vari.m_App.ResetStopDisplay();	// 停止を解除する

		// カメラ位置は固定
		float x = ( CMapData.GetXPos( Slg.PLAYER_CAMERA_XSQU ) + CMapData.GetXPos( Slg.ENEMY_CAMERA_XSQU ) ) * 0.5f;
		float y = CMapData.GetZPos( Slg.PLAYER_CAMERA_ZSQU );

		Slg.m_nCameraMode = Slg.CAMERAMODE_PLAYER;
		Slg.SetCameraPos( x, y, true );

		// GAMEMODE_PLAY lasts for the battle. _ExitBattle puts it back to GAMEMODE_EDIT.
		Slg.SetMode_Play();
	}
}
