// Stand-in for the ad network's fallback interstitial (see README): it has no screen to show
// on, so it only logs.
package cmm.ani.ad;

import android.util.Log;

public class AdUtil {
	public static void showAd() {
		Log.i("AdUtil", "interstitial ad");
	}
}
