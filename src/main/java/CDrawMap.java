//
//	マップの描画
//
class CDrawMap extends CRender3D
{
	/**
	 * Records the ground cells DrawGround actually drew; emptied at the start of each DrawGround
	 * call.
	 */
	private CGroundArea m_GArea = new CGroundArea();

	/**
	 * Two ranges per axis, maxima exclusive: the l bounds drive DrawGround and the GetDisp
	 * getters, the h bounds drive DrawMap.
	 */
	private int m_nMinXl, m_nMinXh;		// 表示範囲
	private int m_nMaxXl, m_nMaxXh;
	private int m_nMinZl, m_nMinZh;
	private int m_nMaxZl, m_nMaxZh;

	///////////////////////////////////////////////////////////////////////////////////////////////
	// 表示範囲を計算
	public void CalcDisplayArea(CAreaParam cAreaParam)
	{
		CChrWork cChrWork = Vari.GetCameraWork();

		int lx = CMapData.GetXBlock(cChrWork.m_vPos.x);
		int lz = CMapData.GetZBlock(cChrWork.m_vPos.z);

		int nMapXNum = cAreaParam.GetMapXNum();
		int nMapZNum = cAreaParam.GetMapZNum();

		// In the view, title and SLG modes the whole map is covered and the camera position is not
		// used.
		if (Vari.m_nMode==Def.SYSMODE_VIEW || Vari.m_nMode==Def.SYSMODE_SLG || Vari.m_nMode==Def.SYSMODE_TITLE){		// マップモード
			// 全部表示
			m_nMinXl = 0;
			m_nMinXh = 0;
			m_nMaxXl = nMapXNum;
			m_nMaxXh = nMapXNum;
			m_nMinZl = 0;
			m_nMinZh = 0;
			m_nMaxZl = nMapZNum;
			m_nMaxZh = nMapZNum;
			return;
		}

		// The window around the camera block is asymmetric, e.g. lx=10, lz=10 gives ground blocks
		// x 5..15 and z 2..14, object blocks x 6..14 and z 4..17.
		m_nMinXl = lx - 5;
		m_nMinXh = lx - 4;
		m_nMaxXl = lx + 6;
		m_nMaxXh = lx + 5;
		m_nMinZl = lz - 8;
		m_nMinZh = lz - 6;
		m_nMaxZl = lz + 5;
		m_nMaxZh = lz + 8;

		// Clamping to 0 and the map size keeps every address j*nMapXNum+l inside the map.
		if (m_nMinXl < 0){ m_nMinXl = 0; }
		if (m_nMinXh < 0){ m_nMinXh = 0; }
		if (m_nMaxXl >  nMapXNum){ m_nMaxXl = nMapXNum; }
		if (m_nMaxXh >  nMapXNum){ m_nMaxXh = nMapXNum; }
		if (m_nMinZl < 0){ m_nMinZl = 0; }
		if (m_nMinZh < 0){ m_nMinZh = 0; }
		if (m_nMaxZl >  nMapZNum){ m_nMaxZl = nMapZNum; }
		if (m_nMaxZh >  nMapZNum){ m_nMaxZh = nMapZNum; }
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	public float GetDispMinX()
	{
		return CMapData.GetXPos(m_nMinXl);
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	public float GetDispMaxX()
	{
		// Returns the position of block m_nMaxXl+1, one block beyond the exclusive loop bound.
		return CMapData.GetXPos(m_nMaxXl+1);
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	public float GetDispMinZ()
	{
		return CMapData.GetZPos(m_nMinZl);
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	public float GetDispMaxZ()
	{
		return CMapData.GetZPos(m_nMaxZl+1);
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	// 画面にかかっているマップを調べる
	public void DrawMap(CAreaParam cAreaParam)
	{
		ARpg m_App = GetApplet();

		int nMapXNum = cAreaParam.GetMapXNum();

		D3DXVECTOR3 vRot = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);		// 回転
		D3DXVECTOR3 vScale = new D3DXVECTOR3(1.0f, 1.0f, 1.0f);	// 拡大率
		CCalcBndBox cBndBox;

		{
			GetWVPMatrix();
			int nModel;

			CModelTrans cModelTrans = new CModelTrans();
			D3DXVECTOR3 vPos = new D3DXVECTOR3();
			int nDispFlag;
			int nKind;				// ソートキー
			int nAddr;
			int nMapTable;

			// ------------------------------------
			// マップ配置
			// ------------------------------------

			for(int j=m_nMinZh; j<m_nMaxZh; j++){
				for(int l=m_nMinXh; l<m_nMaxXh; l++){
					// 地面
					nAddr = j*nMapXNum+l;
					nMapTable = m_App.m_NowMapData.GetMapTable(nAddr);
					if (nMapTable==0){ continue; }		// 無し

					cBndBox = m_App.m_NowMapData.GetBndBox(nAddr);
					nModel = CMapData.GetMapModel(Vari.m_Mch.GetModel(nMapTable));
					if (m_App.m_aModel[nModel].IsExist()==false){ continue; }
					{
						nDispFlag = Vari.m_Mch.GetDispFlag(nMapTable);
						vRot.y = Vari.m_Mch.GetRotate(nMapTable);
						vPos.x = CMapData.GetXPos(l);
						vPos.z = CMapData.GetZPos(j);
						CalcModel(m_App.m_aModel[nModel], cBndBox, vPos, vRot, vScale, 0);

						// ソートキーを決める(マップチップのフラグ MCH_SITA2→2, MCH_SITA→3, MCH_UE→4, それ以外→1)
						nKind = 1;
						// The flags are tested in this order, so a chip carrying several of them
						// gets the first matching key.
						if (Vari.m_Mch.GetFlag(nMapTable, Def.MCH_SITA2)==true){ nKind = 2; }
						else if (Vari.m_Mch.GetFlag(nMapTable, Def.MCH_SITA)==true){ nKind = 3; }
						else if (Vari.m_Mch.GetFlag(nMapTable, Def.MCH_UE)==true){ nKind = 4; }

						// Objects whose box falls outside the view are not recorded at all.
						if (cBndBox.CheckDisplayIn()==false){ continue; }

						cModelTrans.m_mWorld = GetTransform(3);
						cModelTrans.m_mWVP = GetWVPMatrix();
						// Objects are not drawn here but queued in m_Sort with their key and
						// matrices, so actual drawing happens later in sort order.
						m_App.m_Sort.RecObject(nKind, nModel, cBndBox, cModelTrans, nDispFlag, 0.0f, 0);
					}
				}
			}
		}
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	// 地面描画
	public void DrawGround(CAreaParam cAreaParam)
	{
		m_GArea.Clear();

		CalcDisplayArea(cAreaParam);		// 表示範囲の計算

		ARpg m_App = GetApplet();

		int nMapXNum = cAreaParam.GetMapXNum();

		D3DXVECTOR3 vRot = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);		// 回転
		D3DXVECTOR3 vScale = new D3DXVECTOR3(1.0f, 1.0f, 1.0f);	// 拡大率
		CCalcBndBox cBndBox = new CCalcBndBox();

		{
			int nModel;
			CModelTrans cModelTrans = new CModelTrans();
			// The view-projection matrix is fetched once for all ground chips, while DrawMap takes
			// it per object.
			cModelTrans.m_mWVP = GetWVPMatrix();
			D3DXVECTOR3 vPos = new D3DXVECTOR3();
			int nDispFlag;
			int nMapTable;
			boolean bDraw;

			// ------------------------------------
			// マップ配置
			// ------------------------------------
			int nPri = 0;		// 描画優先順位

			// Four passes: 0 draws the substitute chip, 1 draws MCH_SITA2 chips, 2 draws MCH_SITA
			// chips, 3 draws the rest.
			do {
				// Each pass scans the whole ground range again and draws only the chips belonging
				// to that pass.
				for(int j=m_nMinZl; j<m_nMaxZl; j++){
					for(int l=m_nMinXl; l<m_nMaxXl; l++){
						// 地面
						nMapTable = cAreaParam.GetGroundNum(j*nMapXNum+l);
						if (nMapTable==0){
							continue;		// 無し
						}

						bDraw = false;

						// 下地は最初に描画
						if (Vari.m_Mch.GetFlag(nMapTable, Def.MCH_BG)==true && nPri==0){
							// An MCH_BG chip is replaced by Vari.m_nBGMapChip in pass 0 only; the
							// chip itself still draws in its own later pass.
							nMapTable = Vari.m_nBGMapChip;
							bDraw = true;
						}

						// MCH_SITA2のチップは2番目、MCH_SITAのチップは3番目、通常のチップは最後
						if (Vari.m_Mch.GetFlag(nMapTable, Def.MCH_SITA2)==true){
							if (nPri==1){
								bDraw = true;
							}
						} else
						if (Vari.m_Mch.GetFlag(nMapTable, Def.MCH_SITA)==true){
							if (nPri==2){
								bDraw = true;
							}
						} else
						if (nPri==3){
							bDraw = true;
						}

						if (!bDraw){
							continue;
						}

						nModel = CMapData.GetMapModel(Vari.m_Mch.GetModel(nMapTable));
						nDispFlag = Vari.m_Mch.GetDispFlag(nMapTable);
						vRot.y = Vari.m_Mch.GetRotate(nMapTable);
						vPos.x = CMapData.GetXPos(l);
						vPos.z = CMapData.GetZPos(j);

						// Chips whose model does not exist are skipped silently.
						if (m_App.m_aModel[nModel].IsExist()==false){
							continue;
						}
						// One bounding box is reused for every chip; CalcModel refills it before
						// the visibility test.
						CalcModel(m_App.m_aModel[nModel], cBndBox, vPos, vRot, vScale, 1);
						{
							if (cBndBox.CheckDisplayIn()==false){
								continue;
							}

							cModelTrans.m_mWorld = GetTransform(3);
							// Ground is drawn immediately rather than queued, so pass order alone
							// decides which chips cover others.
							DrawModel(m_App.m_aModel[nModel], null, cModelTrans, nDispFlag, 0);
							// A cell can be added twice, once for its pass-0 substitute and once
							// for its own pass.
							m_GArea.Add(l, j);
						}
					}
				}
			} while (++nPri < 4);
		}

		// 未可視部分の描画
		m_GArea.Magnification(2);
	}
}
