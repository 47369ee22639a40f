/*
 * Animates one bitmap sprite: each draw call advances its position and rotation, then paints it at
 * alpha 200. initFirstPostion places it according to AppState's flower type, and normalrun then
 * moves it with a velocity that itself changes every frame. A touch close to the sprite soon after
 * the touch begins switches it permanently into a flee mode, in which speedgoaway pushes it away
 * faster and faster.
 */
package com.veldedor.leaf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.config.AppConfig;
import app.config.AppState;
import cmm.util.BitmapRecycler;

public class Flower extends Layer {
	// rotate
	int angle = 1;
	/**
	 * Angle actually drawn: angle itself when clockwise, otherwise 360 minus angle.
	 */
	int trueangle = 180;
	boolean isClockwise = true;
	int anglejia = 1;

	Paint paint = new Paint();

	float flowalpha = 0;
	boolean ifbig = true;

	protected float scale = 2; // flower size
	boolean ifadd = true;
	private boolean ifalpha = false;
	private boolean touchFlyAway = false;// default is not away

	float xjia = 1, yjia = 1, flowalphajia = 1, yjiajia = 1, xjiajia = 1;
	protected float scalejia = 0.003f;
	private float addspeed = 0.05f;
	private int touchx = 0;
	private int touchy = 0;
	Bitmap sourceImage;
	Bitmap bitmap;
	Matrix matrix;
	private Long touchTime;
	private int cirrr = 200;
	
	
	public Flower(Bitmap bm2) {
		sourceImage = bm2;
		// Landscape screens get the stronger horizontal acceleration (0.3 against 0.1), portrait
		// screens the stronger vertical one.
		if (AppConfig.screenWidth > AppConfig.screenHeight) {
			xjiajia = 0.3f;
			yjiajia = 0.1f;
		} else {
			xjiajia = 0.1f;
			yjiajia = 0.3f;
		}
		this.setWidth(bm2.getWidth());
		setHeight(bm2.getHeight());
		matrix = new Matrix();

		scalejia = (float) ((nextRandomInt(10) + 3) * 0.03);
		isClockwise = convertIntToBoolean(nextRandomInt(2));
		nextRandomInt(3);
		flowalphajia = (nextRandomInt(20) + 10) * 3;
		addspeed = (float) ((nextRandomInt(10) + 1) * 0.001);
		scale = (float) (RandomInt(3, 10) * 0.05);
		anglejia = nextRandomInt(9) + 2;
		matrix.postScale(scale, scale);
		flowalpha = 250;
		bitmap = bm2;
	}

	@Override
	public void draw(Canvas mCanvas, int frameWidth, int frameHeight) {
		if (mCanvas.getMatrix() != null) {
			matrix = mCanvas.getMatrix();

		}
		if ((AppConfig.debugMode == 0)) {

			// The matrix is rebuilt from scratch each frame: translate to (x, y), and preRotate
			// applies the turn about the bitmap centre before that move, so the sprite spins
			// around its own middle.
			matrix.reset();
			nextFrame();
			if (bitmap != null) {
				matrix.postTranslate(x, y);
				matrix.preRotate(trueangle, bitmap.getWidth() / 2,
						bitmap.getHeight() / 2);
				paint.setAlpha(200);
				mCanvas.drawBitmap(bitmap, matrix, paint);
			}

		}

	}

	public void nextFrame() {
		setIfFlyAway(AppState.isTouching(), AppState.getTouchTime(),
				AppState.getTouchX(), AppState.getTouchY());
		if (!FlyAway()) {
			normalrun();
		}
		computeangle();

	}

	public void computeangle() {
		// Example: angle 355 with anglejia 10 wraps to 5, drawn as 5 when clockwise or 355
		// otherwise.
		angle = (angle + anglejia) % 360;
		if (isClockwise) {
			trueangle = angle;
		} else {
			trueangle = 360 - angle;
		}

	}

	public void normalrun() {
		// Velocity changes after this frame's move. With yjia 3 and yjiajia 0.1 the sprite moves
		// down 3, 2.9, 2.8 and so on, stops after 30 frames, then climbs.
		x += xjia;
		y += yjia;
		xjia += xjiajia;// according to the device feature
		yjia -= yjiajia;
	}

	public void BigSmall() {
		if (scale >= 0) {
			scale -= scalejia;
		}
	}

	public void computeAlpha() {
		// Ping-pongs between 0 and 255, clamped at each end: from 250 with step 30 it goes to 255,
		// then 225, 195 and down.
		if (flowalpha >= 255) {
			ifadd = false;
		} else if (flowalpha <= 0) {
			ifadd = true;
		}
		if (ifadd) {
			flowalpha += flowalphajia;
			if (flowalpha >= 255) {
				flowalpha = 255;
			}
		} else {
			flowalpha -= flowalphajia;
			if (flowalpha <= 0) {
				flowalpha = 0;
			}
		}
	}

	public void setIfFlyAway(Boolean isTouch, Long touchTime, int x, int y) {
		// Flee mode starts only if a touch is in progress, began at most 300 ms ago, and lies
		// within 220 px of the sprite but not exactly on it.
		if (isTouch) {
			long touchLastTime = System.currentTimeMillis() - touchTime;
			if (!isTouchFlyAway()) {
				if (touchLastTime <= 300) {
					float dx = x - this.x;
					float dy = AppState.getTouchY() - this.y;
					if (Math.sqrt(dx * dx + dy * dy) <= 220) {
						if (Math.sqrt(dx * dx + dy * dy) > 0) {
							setTouchParam(touchTime, x, y);
						}
					}
				}
			}
		}
	}

	public void setTouchParam(Long touchTime, int x, int y) {
		setTouchFlyAway(true);
		setTouchTime(touchTime);
		setTouchx(x);
		setTouchy(y);
	}

	public boolean FlyAway() {
		// Nothing in this class clears the flag, so once it is set the sprite flees on every frame
		// and normalrun is skipped.
		if (isTouchFlyAway()) {
			long timeLast = System.currentTimeMillis() - getTouchTime();
			float dx = getTouchx() - this.x;
			float dy = getTouchy() - this.y;
			speedgoaway(timeLast, dx, dy);
			return true;
		}
		return false;
	}

	public void speedgoaway(long timeLast, float dx, float dy) {

		// Integer division by the flower count, so a count of 0 throws ArithmeticException. The
		// step grows quadratically with time: 1000 ms with 10 flowers gives t 100, and addspeed
		// 0.005 then moves x by 25 px in this frame.
		long t = timeLast / AppState.getFlowerCount();
		if (dx < 0) {
			this.x += (float) (0.5 * addspeed * t * t);
		} else {
			this.x -= (float) (0.5 * addspeed * t * t);

		}
		float K = (float) (Math.abs(dy * 1.0 / (dx * 1.0)) * addspeed);
		if (dy < 0) {
			this.y += (float) (t * (0.5
					* K
					* (nextRandomInt(10) + 1)

					* 0.1 * t));
		} else {
			this.y -= (float) (t * (0.5
					* K
					* (nextRandomInt(10) + 1)

					* 0.1 * t));
		}
		anglejia += 1;

	}

	public void initFirstPostion(int screenWidth, int screenHeight) {
		// Type 4 starts in the band from 66% to 90% of the height, heading right and upward; types
		// 0 to 3 enter from the top, bottom, left and right edges; any other type leaves position
		// and velocity untouched.
		if (AppState.getFlowerType() == 4) {
			this.setPostion(RandomInt(0, (int) Math.round(screenWidth * 0.9)),
					RandomInt((int) Math.round(screenHeight * 0.66),
							(int) Math.round(screenHeight * 0.9)));
			xjia = nextRandomInt(6) + 1;
			yjia = -(nextRandomInt(3) + 1);
		} else {
			if (AppState.getFlowerType() == 0) {
				float x = RandomInt(0, screenWidth);
				this.setPostion(x, 0);
				if (x <= screenWidth * 0.15) {
					xjia = nextRandomInt(2) + 2;
				} else {
					xjia = 0;
				}
				yjia = nextRandomInt(4) + 2;
			} else if (AppState.getFlowerType() == 1) {
				this.setPostion(RandomInt(0, screenWidth), screenHeight);
				xjia = 0;
				yjia = -(nextRandomInt(4) + 2);
			} else if (AppState.getFlowerType() == 2) {
				this.setPostion(0, RandomInt(0, screenHeight));
				xjia = nextRandomInt(4) + 2;
				yjia = 0;
			} else if (AppState.getFlowerType() == 3) {
				this.setPostion(screenWidth, RandomInt(0, screenHeight));
				xjia = -(nextRandomInt(4) + 2);
				yjia = 0;
			}
		}
	}

	@Override
	public void setPostion(float x, float y) {
		super.setPostion(x, y);
	}

	@Override
	public void Destroyed() {
		// bitmap is the same object the constructor received, so anyone else holding it loses it
		// too.
		BitmapRecycler.recycle(bitmap);
	}

	public boolean isTouchFlyAway() {
		return touchFlyAway;
	}

	public void setTouchFlyAway(boolean touchFlyAway) {
		this.touchFlyAway = touchFlyAway;
	}

	public Long getTouchTime() {
		return touchTime;
	}

	public void setTouchTime(Long touchTime) {
		this.touchTime = touchTime;
	}

	public int getTouchx() {
		return touchx;
	}

	public void setTouchx(int touchx) {
		this.touchx = touchx;
	}

	public int getTouchy() {
		return touchy;
	}

	public void setTouchy(int touchy) {
		this.touchy = touchy;
	}

	public int getCirrr() {
		return cirrr;
	}

	public void setCirrr(int cirrr) {
		this.cirrr = cirrr;
	}
	
	public boolean isIfalpha() {
		return ifalpha;
	}

	public void setIfalpha(boolean ifalpha) {
		this.ifalpha = ifalpha;
	}

	/**
	 * Returns a new bitmap of the same size with the source's alpha mask painted in the one given
	 * colour.
	 */
	public static Bitmap getAlphaBitmap(Bitmap bitmap, int color) {
		Bitmap mbit = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(mbit);
		Paint p2 = new Paint();
		p2.setColor(color);
		c.drawBitmap(bitmap.extractAlpha(), 0, 0, p2);
		return mbit;
	}
}
