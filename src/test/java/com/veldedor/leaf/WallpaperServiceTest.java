/*
 * Robolectric tests of the wallpaper engine drawing into a FakeSurfaceHolder. They cover the
 * default and custom background, the flower count, the chase after a touch, and the return of
 * flowers that left the frame. They also cover the frame loop starting, stopping and freeing the
 * shared bitmap.
 */
package com.veldedor.leaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.IntPredicate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.config.AppConfig;
import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServiceTest {
	/**
	 * The colour that the default background is expected to fill most of the frame with.
	 */
	static final int BG = Color.rgb(30, 58, 95);

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private SharedPreferences prefs;
	private WallpaperService.FlowerEngine engine;
	private FakeSurfaceHolder holder;

	@Before
	public void setUp() {
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.settingsKey,
				Context.MODE_PRIVATE);
		// Five flowers, set before the engine is built so that buildFlowers reads this value.
		prefs.edit().putString("quantity", "5").commit();
		// AppState is static, so an earlier test's touch is cleared.
		AppState.setTouch(false, 0, 0);
		engine = (WallpaperService.FlowerEngine) Robolectric.setupService(WallpaperService.class)
				.onCreateEngine();
		holder = new FakeSurfaceHolder(480, 800);
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		// Same order as a host uses: create, surface created, then surface changed, which sets the
		// 480 by 800 size, builds the flowers and draws the first frame.
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
	}

	/**
	 * Counts the pixels that pass the test, out of the frame's 480 × 800 = 384000.
	 */
	private int count(IntPredicate pixel) {
		int n = 0;
		for (int x = 0; x < 480; x++) {
			for (int y = 0; y < 800; y++) {
				n += pixel.test(holder.bitmap.getPixel(x, y)) ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void drawsTheBackgroundOrTheCustomPicture() throws Exception {
		// More than half of the frame, 192000 pixels, must be the default background colour.
		assertTrue(count(p -> p == BG) > 480 * 800 / 2);

		File picture = folder.newFile("custom.png");
		Bitmap green = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		green.eraseColor(Color.GREEN);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		green.compress(Bitmap.CompressFormat.PNG, 100, png);
		Files.write(picture.toPath(), png.toByteArray());
		// A 4 × 4 green picture, stretched over the whole frame once it is loaded.
		prefs.edit().putBoolean("custom", true).putString("custom_url", picture.getPath()).commit();
		AppConfig.backgroundBitmap.loadBitmap();
		engine.drawFrame();
		assertEquals(0, count(p -> p == BG));
		assertTrue(count(p -> p == Color.GREEN) > 480 * 800 / 2);
	}

	@Test
	public void drawsTheSetNumberOfFlowers() {
		assertEquals(5, engine.flowers.size());
		for (int i = 0; i < 5; i++) { // apart, so that each shows whole
			// Left edges at 10, 100 … 370 are 90 px apart, wider than a 48 px flower.
			engine.flowers.get(i).setPostion(10 + 90 * i, 600);
		}
		engine.drawFrame();
		// Pixels with red above 150, divided by about 1775 per flower and rounded, should give 5.
		assertEquals(5, Math.round(count(p -> Color.red(p) > 150) / 1775f)); // a 48 px disc each
	}

	@Test
	public void aFreshTouchChasesNearFlowersOnly() throws Exception {
		Flower near = engine.flowers.get(0);
		Flower far = engine.flowers.get(1);
		near.setPostion(200, 400);
		far.setPostion(20, 20);
		// A down at (240, 440) is about 57 px from near's corner and far from the flower at (20,
		// 20).
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 440, 0));
		engine.drawFrame();
		assertTrue(near.isTouchFlyAway());
		assertFalse(far.isTouchFlyAway());

		// Manhattan distance from the touch after the first frame.
		float before = Math.abs(240 - near.x) + Math.abs(440 - near.y);
		Thread.sleep(150); // the flight speeds up with the time since the touch
		engine.drawFrame();
		assertTrue(Math.abs(240 - near.x) + Math.abs(440 - near.y) > before);
	}

	@Test
	public void flowersOffTheScreenComeBack() {
		Flower flower = engine.flowers.get(0);
		// Set flying before it is sent far off the top left.
		flower.setTouchParam(System.currentTimeMillis(), 0, 0);
		flower.setPostion(-1000, -1000);
		engine.drawFrame();
		assertFalse(flower.isTouchFlyAway());
		// Back in the entry band, with its flight ended.
		assertTrue(flower.x >= 0 && flower.x <= 432 && flower.y >= 528 && flower.y <= 720);
	}

	@Test
	public void drawsOnlyWhileShownAndFreesTheFlowersOnDestroy() {
		engine.onVisibilityChanged(true);
		int locks = holder.locks;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// 400 ms at 40 ms a frame gives about ten locks; more than five are required.
		assertTrue(holder.locks > locks + 5);

		engine.onVisibilityChanged(false);
		locks = holder.locks;
		// While hidden, not one lock happens in a full second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(locks, holder.locks);

		// Changed while hidden, so showing again rebuilds the engine with 15 flowers.
		prefs.edit().putString("quantity", "15").commit();
		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(holder.locks > locks + 5);
		assertEquals(15, engine.flowers.size());

		Bitmap shared = engine.flowers.get(0).bitmap;
		engine.onDestroy();
		locks = holder.locks;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(locks, holder.locks);
		// After destroy no frame is drawn, and the bitmap that all the flowers shared is recycled.
		assertTrue(shared.isRecycled());
	}
}
