//
//	イベント管理
//
class CEventManage
{
	// 向きコード (quarter turns) -> radians, as CSystemData.GetStartVect
	public static float GetRadVect(int nCode){	return nCode*1.5707964f;	}
}
