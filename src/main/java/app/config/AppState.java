/*
 * Static touch and flower-count state: the engine's touch and rebuild paths write it, and the
 * drawing code reads it back through the getters.
 */
package app.config;

/**
 * What the wallpaper engine last saw: the touch and the number of flowers it draws.
 */
public class AppState {
	private static boolean touching;
	private static long touchTime;
	private static int touchX;
	private static int touchY;
	/**
	 * Same as the default of the quantity setting; it applies until the first rebuild.
	 */
	private static int flowerCount = 10;

	/** Down and move record a fresh touch; up and cancel end it. */
	public static void setTouch(boolean down, int x, int y) {
		touching = down;
		// Up and cancel keep the last time and position, so the getters still report where the
		// touch ended.
		if (down) {
			touchTime = System.currentTimeMillis();
			touchX = x;
			touchY = y;
		}
	}

	public static boolean isTouching() {
		return touching;
	}

	public static long getTouchTime() {
		return touchTime;
	}

	public static int getTouchX() {
		return touchX;
	}

	public static int getTouchY() {
		return touchY;
	}

	/** The "quantity" setting. */
	public static void setFlowerCount(int count) {
		flowerCount = count;
	}

	public static int getFlowerCount() {
		return flowerCount;
	}

	/** The flowers of this wallpaper rise from the lower part of the screen. */
	public static int getFlowerType() {
		return 4;
	}
}
