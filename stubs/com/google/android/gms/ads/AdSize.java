// Stand-in for the ad library's banner sizes (see README).
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Unlike the real BANNER, carries no width or height.
	 */
	public static final AdSize BANNER = new AdSize();
}
