/*
 * Reads a whole data file from the applet's code base into memory and then hands it out value by
 * value through one shared cursor. Load must succeed before any Read. Each Read advances m_nPos by
 * its own width, so callers have to read in exactly the file's field order, and mixing the
 * big-endian and little-endian reads means choosing the one that matches the file.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;

//==================================================
//
//		データファイル読み込み
//
//		The whole file is read from the applet's code base; the Read
//		functions then take it in order.
//
//==================================================
class CFileJip extends CFile
{
	private byte[]	m_abData;
	/**
	 * m_nPos is the index of the next unread byte.
	 */
	private int		m_nPos;

	// ファイルを全部読む
	public boolean Load(String strName)
	{
		try{
			InputStream in = new URL(Vari.m_App.getCodeBase(), strName).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] abBuf = new byte[4096];
			int n;
			while( (n = in.read(abBuf)) > 0 )	out.write(abBuf, 0, n);
			in.close();
			m_abData = out.toByteArray();
			m_nPos = 0;
			return true;
		}
		catch(Exception e){
			// On any failure, such as a missing file or bad URL, false is returned and the earlier
			// data and cursor are left as they were.
			return false;
		}
	}

	// 符号付き１バイト
	public byte ReadByte()
	{
		// Nothing checks bounds; reading past the end throws ArrayIndexOutOfBoundsException.
		return m_abData[m_nPos++];
	}

	// 符号付き２バイト(ビッグエンディアン)
	public int ReadWord()
	{
		// The high byte keeps its sign and the low byte is masked; bytes FF 80 give 0xFF80, which
		// is -128.
		int n = (m_abData[m_nPos] << 8) | (m_abData[m_nPos+1] & 0xff);
		m_nPos += 2;
		return (short)n;
	}

	// 符号付き２バイト(リトルエンディアン)
	public short ReadWord_()
	{
		// Here the second byte is high, so bytes 80 FF give -128.
		int n = (m_abData[m_nPos] & 0xff) | (m_abData[m_nPos+1] << 8);
		m_nPos += 2;
		return (short)n;
	}

	// ４バイト(ビッグエンディアン)
	public int ReadInt()
	{
		int n = 0;
		// For example, bytes 00 00 01 2C give 300.
		for( int i=0; i<4; i++ )	n = (n << 8) | (m_abData[m_nPos+i] & 0xff);
		m_nPos += 4;
		return n;
	}

	// ４バイト(リトルエンディアン)
	public int ReadInt_()
	{
		int n = 0;
		for( int i=3; i>=0; i-- )	n = (n << 8) | (m_abData[m_nPos+i] & 0xff);
		m_nPos += 4;
		return n;
	}

	// nSize バイトの文字列(MS932、最初の NUL まで)
	public String ReadString(int nSize)
	{
		int nLen = 0;
		while( nLen < nSize && m_abData[m_nPos+nLen] != 0 )	nLen++;
		String str = new String(m_abData, m_nPos, nLen, Charset.forName("MS932"));
		// The cursor moves by the full nSize even when NUL comes earlier, so fixed-width fields
		// stay aligned; size 8 holding "AB" then NUL gives "AB" and skips 8 bytes.
		m_nPos += nSize;
		return str;
	}
}
