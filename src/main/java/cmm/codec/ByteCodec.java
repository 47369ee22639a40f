package cmm.codec;

import android.util.Base64;

/**
 * Decodes the Base64 text that the ad settings are stored in.
 */
public class ByteCodec {
	public static byte[] decode(byte[] input, int offset, int len, int flags) {
		return Base64.decode(input, offset, len, flags);
	}
}
