class CAllChrAction {
	
	/**
	 * Marks every live, non-removed character with MOVED_POS and starts its tentative position from
	 * the current one. MovedPos writes back only characters marked here.
	 */
	public static void CopyMoved(){
		for(int j=0;j<Def.MAX_CHAR;j++){
			
			CChrWork chrwork = Vari.GetChrWork(j);
			if(!chrwork.GetFlag(CChrParam.WORKUSE)||chrwork.GetFlag(CChrParam.NOATARI)) continue;
			chrwork.SetFlag(CChrParam.MOVED_POS);
			chrwork.m_vMoved.Set(chrwork.m_vPos);
		}
	}

	public static void MovedPos(){
		for(int j=0;j<Def.MAX_CHAR;j++){
			CChrWork chrwork = Vari.GetChrWork(j);
			if(!chrwork.GetFlag(CChrParam.WORKUSE)||
				!chrwork.GetFlag(CChrParam.MOVED_POS)) continue;
			chrwork.m_vPos.Set(chrwork.m_vMoved);
			chrwork.ResetFlag(CChrParam.MOVED_POS);
		}
	}

	/**
	 * A character at 0 HP gets flag NOATARI, which every pass in this class then skips.
	 */
	public static void Damage(){
		for(int i=0;i<Def.MAX_CHAR;i++){
			CChrWork chrwork = Vari.GetChrWork(i);
			if(!chrwork.GetFlag(CChrParam.WORKUSE)) continue;
			if(chrwork.m_nHP==0){
				chrwork.SetFlag(CChrParam.DEAD);
				chrwork.SetFlag(CChrParam.NOATARI);
				continue;
			}
			// -1 means nothing is pending. Otherwise the pending value becomes m_nChrL, and the
			// character restarts in mode CHRMODE_HANE on the ground.
			if(chrwork.m_nAftHaneL==-1) continue;
			chrwork.StopAnim();
			chrwork.m_nCount=0;
			chrwork.m_nHitCount=6;
			chrwork.m_nChrL = chrwork.m_nAftHaneL;
			chrwork.m_nMode = Def.CHRMODE_HANE;
			chrwork.m_nAftHaneL =-1;
			chrwork.ResetFlag(CChrParam.DIVE);
			chrwork.m_vPos.y = 0;
		}
	}

	/**
	 * Collision reads m_vPos and writes m_vMoved, so every pair sees start-of-frame positions,
	 * whatever order the slots are visited in.
	 */
	static public void Hit(){
		CopyMoved();
		// The inner loop starts at i+1, so each pair is handled once; slot 255 has no pair left but
		// is still kept inside the field.
		for(int i=0;i<Def.MAX_CHAR;i++){
			CChrWork chrwork1 = Vari.GetChrWork(i);
			if(!chrwork1.GetFlag(CChrParam.WORKUSE)||chrwork1.GetFlag(CChrParam.NOATARI)) continue;
			float 	fPx,fPz,fDist;

			// push overlapping characters apart, harder the closer they are
			for(int j=i+1;j<Def.MAX_CHAR;j++){
				CChrWork chrwork2 = Vari.GetChrWork(j);
				if(!chrwork2.GetFlag(CChrParam.WORKUSE)||chrwork2.GetFlag(CChrParam.NOATARI)) continue;
			   if(	(fDist=chrwork1.m_vPos.CalcDistanceXZ(chrwork2.m_vPos))<	(chrwork1.m_fHitSize+chrwork2.m_fHitSize)	){
				    // Push is 10% of the offset, doubled under half the summed size and quadrupled
				    // under a quarter. With sizes 50+50 and a gap of 20, that is 0.4 of the
				    // offset.
				    fPx=(chrwork1.m_vPos.x-chrwork2.m_vPos.x)*0.1f;fPz=(chrwork1.m_vPos.z-chrwork2.m_vPos.z)*0.1f;
				    if(fDist<(chrwork1.m_fHitSize+chrwork2.m_fHitSize)*0.25f){fPx*=4;fPz*=4;}
					else if(fDist<(chrwork1.m_fHitSize+chrwork2.m_fHitSize)*0.5f){fPx*=2;fPz*=2;}
					// A HEAVY character moves only when the other is also HEAVY; otherwise the
					// other takes the whole push.
					if(chrwork1.GetFlag(CChrParam.HEAVY)&&chrwork2.GetFlag(CChrParam.HEAVY)){
						chrwork1.m_vMoved.x+=fPx;chrwork1.m_vMoved.z+=fPz;
						chrwork2.m_vMoved.x-=fPx;chrwork2.m_vMoved.z-=fPz;
					}else{
						if(!chrwork1.GetFlag(CChrParam.HEAVY)){chrwork1.m_vMoved.x+=fPx;
							chrwork1.m_vMoved.z+=fPz;}
						if(!chrwork2.GetFlag(CChrParam.HEAVY)){chrwork2.m_vMoved.x-=fPx;
							chrwork2.m_vMoved.z-=fPz;}
					}
					chrwork1.SetFlag(CChrParam.HIT);chrwork2.SetFlag(CChrParam.HIT);
				}
			}
			// keep the character inside the field, once every push on it is in:
			// a pair is handled at its lower slot, so none comes later
			if(chrwork1.m_vMoved.x<(400.0f+chrwork1.m_fHitSize))
				chrwork1.m_vMoved.x = 400.0f+chrwork1.m_fHitSize;
			if(chrwork1.m_vMoved.x>(5600.0f-chrwork1.m_fHitSize))
				chrwork1.m_vMoved.x = 5600.0f-chrwork1.m_fHitSize;
			if(chrwork1.m_vMoved.z<(200.0f+chrwork1.m_fHitSize))
				chrwork1.m_vMoved.z = 200.0f+chrwork1.m_fHitSize;
			if(chrwork1.m_vMoved.z>(2200.0f-chrwork1.m_fHitSize))
				chrwork1.m_vMoved.z = 2200.0f-chrwork1.m_fHitSize;
		}
		MovedPos();
	}
}
