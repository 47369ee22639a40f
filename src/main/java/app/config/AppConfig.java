/*
 * Holds process-wide static state that the screens, the ad code and the wallpaper engine all read
 * and write: the screen size set by the engine, the shared ad controller, ad settings parsed into
 * prefsCache and adCodes, and the live Background. Nothing here is synchronized or reset by the
 * class itself, so the tests clear the fields they use before each run.
 */
package app.config;

import java.util.ArrayList;
import java.util.HashMap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import cmm.ads.AdController;
import cmm.ani.ad.NativeAdInfo;

import com.veldedor.leaf.Background;

/**
 * Settings and state shared by the screens and the wallpaper.
 */
public class AppConfig {
	/**
	 * Zero until the engine's onSurfaceChanged writes the surface size; drawFrame reads both on
	 * every frame.
	 */
	public static int screenWidth;
	public static int screenHeight;
	// 0 draws the flowers.
	public static int debugMode = 0;

	/**
	 * One controller serves every screen; MainTest shows a second Main reusing the instance
	 * already stored here.
	 */
	public static AdController adController;
	public static NativeAdInfo nativeAdInfo;
	// Entries cached by initParaMap, such as "adcode" and "fulladclickurl".
	public static HashMap<String, String> prefsCache = new HashMap<String, String>();
	public static String[] adCodes;
	public static String[] adCodeParts;
	public static String separator = ",";
	/**
	 * Matches the bannercode entry of adSettings.
	 */
	public static String adUnitId = "leaf_banner";
	public static Bitmap frontBitmap;
	public static ImageView splashView;

	/**
	 * The paid-version button opens the store page of this package.
	 */
	public static String paidAppPackage = "com.veldedor.leaf.paid";
	// The publisher name of the store's "pub:" search.
	public static String appDisplayName = "Veldedor";
	// The preferences file of the settings screen and the wallpaper.
	public static String settingsKey = "leaf_settings";
	public static ArrayList<Activity> activities = new ArrayList<Activity>();
	public static Background backgroundBitmap;

	// The ad settings read by initParaMap: "key-value" entries joined by "]]", in Base64.
	public static String adSettings = Base64.encodeToString(
			("adcode-native:leaf,banner:leaf]]bannercode-leaf_banner"
					+ "]]adpicurl-http://localhost/adpic.png"
					+ "]]adclickurl-market://search?q=pub:Veldedor"
					+ "]]fulladclickurl-market://search?q=pub:Veldedor").getBytes(),
			Base64.NO_WRAP);
}
