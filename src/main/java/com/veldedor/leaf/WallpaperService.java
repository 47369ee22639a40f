/*
 * Runs the wallpaper as a frame loop on the main looper. Surface changes record the size and
 * rebuild the flowers, and visibility starts or stops the loop. Each frame draws the background,
 * then every flower, and sends back those that have left the frame. The frame runnable reposts
 * itself every FRAME_DELAY ms only while visible, and touches go to AppState for the flowers to
 * read.
 */
package com.veldedor.leaf;

import java.util.ArrayList;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.config.AppConfig;
import app.config.AppState;

/**
 * The live wallpaper: the background with flowers that drift, spin and flee a touch.
 */
public class WallpaperService extends android.service.wallpaper.WallpaperService {
	/**
	 * 40 ms between frames, about 25 frames a second.
	 */
	static final int FRAME_DELAY = 40; // ms

	@Override
	public Engine onCreateEngine() {
		return new FlowerEngine();
	}

	class FlowerEngine extends Engine {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable drawer = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};
		final ArrayList<Flower> flowers = new ArrayList<Flower>();
		private SurfaceHolder holder;
		private boolean visible;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			// Stored in AppConfig so the settings screen can reload it after a new picture is
			// chosen.
			AppConfig.backgroundBitmap = new Background(WallpaperService.this);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			this.holder = holder;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.holder = holder;
			AppConfig.screenWidth = width;
			AppConfig.screenHeight = height;
			// Rebuilt at the new size so the entry positions fit the surface.
			buildFlowers();
			drawFrame();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			visible = false;
			handler.removeCallbacks(drawer);
			// Once the holder is null, drawFrame skips locking a canvas.
			this.holder = null;
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				// Rebuilds only if the quantity setting changed while hidden, for example from 10
				// to 15.
				if (flowers.size() != readQuantity()) {
					buildFlowers();
				}
				drawFrame();
			} else {
				handler.removeCallbacks(drawer);
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			int action = event.getActionMasked();
			// Only a down or a move counts as touching; every other masked action, such as up,
			// cancel or a second pointer going down, ends it.
			AppState.setTouch(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE,
					(int) event.getX(), (int) event.getY());
			super.onTouchEvent(event);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			visible = false;
			handler.removeCallbacks(drawer);
			clearFlowers();
		}

		private int readQuantity() {
			// parseInt throws on a stored value that is not a whole number.
			return Integer.parseInt(getSharedPreferences(AppConfig.settingsKey, MODE_PRIVATE)
					.getString("quantity", "10"));
		}

		/** The flowers share one bitmap, so it is freed only when all of them go. */
		private void clearFlowers() {
			for (Flower flower : flowers) {
				flower.Destroyed();
			}
			flowers.clear();
		}

		private void buildFlowers() {
			clearFlowers();
			AppState.setFlowerCount(readQuantity());
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dl1);
			for (int i = 0; i < AppState.getFlowerCount(); i++) {
				Flower flower = new Flower(bitmap);
				flower.initFirstPostion(AppConfig.screenWidth, AppConfig.screenHeight);
				flowers.add(flower);
			}
		}

		void drawFrame() {
			// Cleared first so that calls from the lifecycle callbacks never leave two pending
			// frames running side by side.
			handler.removeCallbacks(drawer);
			int w = AppConfig.screenWidth;
			int h = AppConfig.screenHeight;
			Canvas canvas = holder == null ? null : holder.lockCanvas();
			if (canvas != null) {
				try {
					// The background is drawn first, over the whole frame, so the flowers paint on
					// top of it.
					AppConfig.backgroundBitmap.draw(canvas, w, h);
					for (Flower flower : flowers) {
						flower.draw(canvas, w, h);
						// Wholly off the screen: back in from the start, its flight over.
						if (flower.x > w || flower.y > h || flower.x + flower.width < 0
								|| flower.y + flower.height < 0) {
							// For w = 480, a 48 px flower at x = -1000 has x + width = -952, below
							// zero, so it is sent back.
							flower.setTouchFlyAway(false);
							flower.initFirstPostion(w, h);
						}
					}
				} finally {
					// In finally so the canvas is always posted, even if a draw throws.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			if (visible) {
				handler.postDelayed(drawer, FRAME_DELAY);
			}
		}
	}
}
