/*
 *	デバッグ用 (only the type of ARpg.m_Debug)
 */
public class CDebug
{
}
