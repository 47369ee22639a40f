/*
 * Only the direct Button children of Main's root layout are printed. The engine is then driven in
 * the order a host uses: create, surface created, surface changed with the size, and shown. The
 * frame that is written is the last one drawn before it is hidden.
 */
package com.veldedor.leaf;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.time.Duration;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService.Engine;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=StartApp): Robolectric hosts the app as Android
 * would; it prints the launcher and writes the screens and a wallpaper frame under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		// The first child of the content frame is the layout that Main set.
		ViewGroup layout = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content))
				.getChildAt(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof Button) {
				Button button = (Button) layout.getChildAt(i);
				System.out.println("[" + button.getText() + "] "
						+ (button.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
			}
		}
		write(screen(main), "target/main.png");
		write(screen(Robolectric.setupActivity(Seting.class)), "target/seting.png");

		Engine engine = Robolectric.setupService(WallpaperService.class).onCreateEngine();
		FakeSurfaceHolder holder = new FakeSurfaceHolder(480, 800);
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		// 400 ms of looper time runs about ten 40 ms frames, each drawn into holder.bitmap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// Hidden again so that the frame loop stops before the picture is written.
		engine.onVisibilityChanged(false);
		write(holder.bitmap, "target/wallpaper.png");
		System.out.println("wrote target/main.png, target/seting.png, target/wallpaper.png ("
				+ holder.posts + " wallpaper frames)");
	}

	private static Bitmap screen(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// Sized from the decor view as setupActivity laid it out.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static void write(Bitmap bitmap, String path) throws Exception {
		// try-with-resources closes the file even if compress throws; FileOutputStream fails if
		// target/ does not exist.
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
