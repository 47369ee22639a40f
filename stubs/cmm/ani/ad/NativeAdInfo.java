// Stand-in for the ad network's native ad (see README): no network, so it only logs.
package cmm.ani.ad;

import java.util.Map;

import android.app.Activity;
import android.util.Log;

public class NativeAdInfo {
	public void start(Activity activity, Map<String, String> settings) {
		Log.i("NativeAdInfo", "native ad " + settings.get("adcode"));
	}
}
