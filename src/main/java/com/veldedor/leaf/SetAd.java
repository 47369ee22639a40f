/*
 * Supplies a settings-list row that holds a standard banner ad, using AppConfig.adUnitId, when the
 * shared prefsCache has a "bannercode" entry, and an empty LinearLayout otherwise.
 */
package com.veldedor.leaf;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.config.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SetAd extends Preference {
    public SetAd(Context context) {
        super(context, null);
    }

    public SetAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(getContext());
        if (AppConfig.prefsCache != null && AppConfig.prefsCache.get("bannercode") != null) {
            float scale = getContext().getResources().getDisplayMetrics().density;
            // Converts 52 by 320 dp to pixels, rounding only the height; at density 1.5 that gives
            // 78 by 480 px.
            int height = (int) ((52.0f * scale) + 0.5f);
            int width = (int) (320.0f * scale);
            // The preference context is cast, so this row has to be shown inside an Activity.
            AdView adView = new AdView((Activity) getContext());
            adView.setAdUnitId(AppConfig.adUnitId);
            adView.setAdSize(AdSize.BANNER);
            layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.setMinimumHeight(height);
            layout.setMinimumWidth(width);
        }
        return layout;
    }
}
