/*
 * Unit tests of Flower's helpers on a 48 px bitmap: the alpha mask, the angle step with its wrap,
 * the random entry position and speeds, and the push away from a touch.
 */
package com.veldedor.leaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlowerTest {
	private final Flower flower = new Flower(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));

	@Test
	public void getAlphaBitmapPaintsTheAlphaMaskInTheColour() {
		Bitmap source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		source.setPixel(0, 0, Color.BLUE);
		source.setPixel(1, 0, Color.TRANSPARENT);
		// The opaque blue pixel comes back red, and the transparent one stays transparent.
		Bitmap mask = Flower.getAlphaBitmap(source, Color.RED);
		assertEquals(Color.RED, mask.getPixel(0, 0));
		assertEquals(0, Color.alpha(mask.getPixel(1, 0)));
	}

	@Test
	public void computeangleWrapsAndTurnsBothWays() {
		flower.angle = 355;
		flower.anglejia = 7;
		flower.isClockwise = true;
		// 355 + 7 = 362 wraps past 360 to 2.
		flower.computeangle();
		assertEquals(2, flower.trueangle);
		flower.isClockwise = false;
		// Counter-clockwise, the expected 360 - 9 is the next step of 7 past 2, turned the other
		// way.
		flower.computeangle();
		assertEquals(360 - 9, flower.trueangle);
	}

	@Test
	public void flowersEnterLowOnTheScreenAndRise() {
		// Repeated because the position and speeds are random.
		for (int i = 0; i < 50; i++) {
			flower.initFirstPostion(480, 800);
			// 432 is 480 less the 48 px bitmap width, so the flower starts wholly on the screen.
			assertTrue(flower.x >= 0 && flower.x <= 432);
			assertTrue(flower.y >= 528 && flower.y <= 720);
			assertTrue(flower.xjia >= 1 && flower.xjia <= 6);
			assertTrue(flower.yjia >= -3 && flower.yjia <= -1);
		}
	}

	@Test
	public void speedgoawayPushesAwayFromTheTouch() {
		// {dx, dy} from the flower to the touch; the flower moves the other way on each axis.
		for (float[] d : new float[][] { { -10, -20 }, { 10, 20 }, { -10, 20 }, { 10, -20 } }) {
			flower.setPostion(200, 400);
			flower.speedgoaway(1000, d[0], d[1]);
			// Only the signs are checked, with one case for each quadrant.
			assertEquals(-Math.signum(d[0]), Math.signum(flower.x - 200), 0);
			assertEquals(-Math.signum(d[1]), Math.signum(flower.y - 400), 0);
		}
	}
}
