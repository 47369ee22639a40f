/*
 * Base for drawn layers: the engine treats x and y as the top-left corner and adds width and
 * height to test whether a layer has left the frame.
 */
package com.veldedor.leaf;

import java.util.Random;

import android.graphics.Canvas;

/**
 * Something the wallpaper draws: a place, a size and the random helpers of its sprites.
 */
public abstract class Layer {
	private static final Random random = new Random();

	protected float x;
	protected float y;
	protected int width;
	protected int height;

	public abstract void draw(Canvas canvas, int frameWidth, int frameHeight);

	/** Frees what the layer holds. */
	public void Destroyed() {
	}

	public void setPostion(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/** From 0 to n - 1. */
	public int nextRandomInt(int n) {
		return random.nextInt(n);
	}

	/** From min to max, both included. */
	public int RandomInt(int min, int max) {
		// For RandomInt(1, 6) this is 1 + nextInt(6), giving 1 to 6; a max below min makes nextInt
		// throw.
		return min + random.nextInt(max - min + 1);
	}

	public boolean convertIntToBoolean(int i) {
		return i != 0;
	}
}
