/*
 * Supplies a settings-list row showing a clickable image banner when prefsCache holds "adpicurl":
 * the picture is the already loaded AppConfig.frontBitmap, and a tap opens the "adclickurl"
 * address with a VIEW intent. Without "adpicurl" the row is an empty LinearLayout.
 */
package com.veldedor.leaf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.config.AppConfig;

public class SetAdwhirl extends Preference {
    public SetAdwhirl(Context context) {
        super(context, null);
    }

    public SetAdwhirl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(getContext());
        if (AppConfig.prefsCache != null && AppConfig.prefsCache.get("adpicurl") != null) {
            float scale = getContext().getResources().getDisplayMetrics().density;
            int height = (int) ((52.0f * scale) + 0.5f);
            int width = (int) (320.0f * scale);
            layout.setMinimumHeight(height);
            layout.setMinimumWidth(width);
            ImageView img = new ImageView(getContext());
            try {
                // With no bitmap loaded yet, the view stays blank but keeps its minimum size and
                // its click handler.
                if (AppConfig.frontBitmap != null) {
                    img.setImageBitmap(AppConfig.frontBitmap);
                }
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address is read at tap time, so it follows later changes to the
                        // cache; with no entry the tap does nothing.
                        if (AppConfig.prefsCache.get("adclickurl") != null) {
                            Uri uri = Uri.parse(AppConfig.prefsCache.get("adclickurl"));
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            SetAdwhirl.this.getContext().startActivity(intent);
                        }
                    }
                });
                img.setMinimumHeight(height);
                img.setMinimumWidth(width);
                // Stretches the bitmap to fill the view's bounds, ignoring its aspect ratio.
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                layout.addView(img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return layout;
    }
}
