/*
 * Picks its picture from the settings file, once on construction and again on each loadBitmap
 * call, then stretches it over the whole frame whenever the engine draws.
 */
package com.veldedor.leaf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.config.AppConfig;
import cmm.util.BitmapRecycler;

/**
 * The wallpaper's background: the default picture, or the picked one while "custom" is on.
 */
public class Background extends Layer {
	private final Context context;
	Bitmap bitmap;

	public Background(Context context) {
		// Kept as the application context, since this object lives on in AppConfig beyond any one
		// screen.
		this.context = context.getApplicationContext();
		loadBitmap();
	}

	public void loadBitmap() {
		SharedPreferences prefs = context.getSharedPreferences(AppConfig.settingsKey,
				Context.MODE_PRIVATE);
		String url = prefs.getString("custom_url", null);
		Bitmap loaded = null;
		if (prefs.getBoolean("custom", false) && url != null) {
			loaded = BitmapFactory.decodeFile(url);
		}
		// Falls back to the bundled picture when custom is off, no path is stored, or the file
		// cannot be decoded.
		if (loaded == null) {
			loaded = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg);
		}
		// The new picture is in place before the old one is freed, so the field never refers to a
		// recycled bitmap.
		Bitmap old = bitmap;
		bitmap = loaded;
		BitmapRecycler.recycle(old);
	}

	@Override
	public void draw(Canvas canvas, int frameWidth, int frameHeight) {
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, frameWidth, frameHeight), null);
	}
}
