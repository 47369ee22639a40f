// Stand-in for the ad library's banner view (see README): it shows a word in place of an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Unlike the real view, needs no ad unit id or size and fetches nothing.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad banner");
	}
}
