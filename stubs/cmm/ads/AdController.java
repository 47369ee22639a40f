// Stand-in for the ad network's controller (see README): no network; a plain placeholder shows
// where a person would see an ad.
package cmm.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdController {
	public AdLoader adLoader;
	public AdLoader popup;
	public View feeButton;

	/** Fills the two banner rows with placeholders and makes the interstitial loader. */
	public void init(Activity activity, LinearLayout banner, LinearLayout adwhirl) {
		for (LinearLayout row : new LinearLayout[] { banner, adwhirl }) {
			TextView placeholder = new TextView(activity);
			placeholder.setText("Ad banner");
			row.addView(placeholder);
		}
		adLoader = new AdLoader(activity, "Interstitial ad");
	}

	/** This free app offers its paid version. */
	public void showAd(int type, Activity activity) {
		if (feeButton != null) {
			feeButton.setVisibility(View.VISIBLE);
		}
	}

	public void load(int type, Activity activity) {
		popup = new AdLoader(activity, "Popup ad");
	}
}
