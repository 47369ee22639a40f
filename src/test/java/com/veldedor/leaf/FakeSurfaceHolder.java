/*
 * Stands in for a wallpaper surface in tests. Every lockCanvas wraps the same bitmap, so the
 * frames pile up in it, and the locks and posts counters let tests see how many frames the engine
 * drew.
 */
package com.veldedor.leaf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/** Test helper: a SurfaceHolder whose canvas draws into a plain Bitmap the test can read back. */
public class FakeSurfaceHolder implements SurfaceHolder {
  public final Bitmap bitmap;
  public int locks;
  public int posts;

  public FakeSurfaceHolder(int width, int height) {
    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
  }

  @Override public void addCallback(Callback callback) {}
  @Override public void removeCallback(Callback callback) {}
  @Override public boolean isCreating() { return false; }
  @Override @SuppressWarnings("deprecation") public void setType(int type) {}
  @Override public void setFixedSize(int width, int height) {}
  @Override public void setSizeFromLayout() {}
  @Override public void setFormat(int format) {}
  @Override public void setKeepScreenOn(boolean screenOn) {}
  @Override public Canvas lockCanvas() { locks++; return new Canvas(bitmap); }
  /**
   * The dirty rectangle is ignored; the call still counts as a lock.
   */
  @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
  @Override public void unlockCanvasAndPost(Canvas canvas) { posts++; }
  @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
  /**
   * No real surface exists; drawFrame only locks and posts canvases.
   */
  @Override public Surface getSurface() { return null; }
}
