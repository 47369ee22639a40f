/*
 * Frees a bitmap only when it is non-null and not yet recycled, so repeated calls are harmless;
 * saveInt commits synchronously, so the value is written when it returns.
 */
package cmm.util;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

/**
 * Frees bitmaps, and reads and writes the int counters kept in the preferences.
 */
public class BitmapRecycler {
	public static void recycle(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	public static int readInt(String key, int defaultValue, SharedPreferences prefs) {
		return prefs.getInt(key, defaultValue);
	}

	public static void saveInt(String key, int value, SharedPreferences prefs) {
		prefs.edit().putInt(key, value).commit();
	}
}
