/*
 * Robolectric tests of the launcher screen Main. They check which buttons show, that the ad
 * controller and the activity list are shared through AppConfig, and the intents each button and
 * quit-dialog item starts. They also check the parsing of the encoded ad settings and of the
 * stored rating count.
 */
package com.veldedor.leaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Arrays;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import cmm.ads.AdController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Main main;

	@Before
	public void setUp() {
		// AppConfig is static, so the controller, screen list and cache are cleared to keep one
		// test from seeing another's state.
		AppConfig.adController = null;
		AppConfig.activities.clear();
		AppConfig.prefsCache.clear();
		main = Robolectric.setupActivity(Main.class);
	}

	private Intent click(int id) {
		main.findViewById(id).performClick();
		// Returns null when the click started no activity.
		return shadowOf(main).getNextStartedActivity();
	}

	private Intent clickQuitItem(int which) {
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(which);
		// Runs anything posted to the main looper, so the click's effects are in place before the
		// result is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void opensWithItsButtonsAndOneSharedAdController() {
		// The five action buttons must show while MyTopApps stays hidden.
		for (int id : new int[] { R.id.setWallpaper, R.id.SetingWallpaperBtn, R.id.shareButton,
				R.id.moreFreeapp, R.id.viewMoreGame }) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, main.findViewById(R.id.MyTopApps).getVisibility());
		// Hidden by Main, then shown by the controller that it is handed to.
		assertSame(main.findViewById(R.id.FeeVersion), AppConfig.adController.feeButton);
		assertEquals(View.VISIBLE, main.findViewById(R.id.FeeVersion).getVisibility());
		assertEquals(1, ((LinearLayout) main.findViewById(R.id.adadmob)).getChildCount());
		assertEquals(1, ((LinearLayout) main.findViewById(R.id.lyadwhirl)).getChildCount());

		// After initVarappContent the list holds exactly this Main.
		main.initVarappContent();
		assertEquals(Arrays.asList(main), AppConfig.activities);
		AdController shared = AppConfig.adController;
		// A second Main reuses the controller already in AppConfig and joins the list, giving two
		// screens.
		Robolectric.setupActivity(Main.class);
		assertSame(shared, AppConfig.adController);
		assertEquals(2, AppConfig.activities.size());
	}

	@Test
	public void setWallpaperPreviewsThisWallpaper() {
		Intent intent = click(R.id.setWallpaper);
		// The intent opens the system preview for this package's WallpaperService.
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(main, WallpaperService.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void settingsStartsSetingInANewTask() {
		main.findViewById(R.id.SetingWallpaperBtn).performClick();
		// Checked on the application, where this start is recorded, together with the new-task
		// flag.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Seting.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void shareOffersTheStoreLink() {
		Intent chooser = click(R.id.shareButton);
		// The share goes through a chooser wrapping a plain-text send with a subject and the store
		// link.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Check out Leaf Live Wallpaper", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.veldedor.leaf",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreFreeAppsShowsTheAppWall() {
		Button button = main.findViewById(R.id.moreFreeapp);
		assertEquals(main.getString(R.string.app_wall_title_label), button.getText().toString());
		button.performClick();
		assertEquals("App wall", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewMoreGameOpensTheCachedLinkOnly() {
		// With nothing cached under fulladclickurl the button starts nothing; once the link is
		// cached, the button opens it.
		assertNull(click(R.id.viewMoreGame));
		AppConfig.prefsCache.put("fulladclickurl", "market://search?q=pub:Veldedor");
		assertEquals(Uri.parse("market://search?q=pub:Veldedor"), click(R.id.viewMoreGame).getData());
	}

	@Test
	public void paidVersionAndTopAppsOpenTheStore() {
		// The paid version opens the store page of paidAppPackage, and MyTopApps opens the
		// publisher search.
		assertEquals(Uri.parse("market://details?id=com.veldedor.leaf.paid"),
				click(R.id.FeeVersion).getData());
		assertEquals(Uri.parse("market://search?q=pub:Veldedor"), click(R.id.MyTopApps).getData());
	}

	@Test
	public void backShowsTheQuitDialog() {
		main.onBackPressed();
		// The items come in this order: review, OK, two social links and My Top Apps; the indexes
		// 0 to 4 below follow it.
		assertEquals(Arrays.asList("Please review this app", "OK", "Facebook", "Twitter",
				"My Top Apps"), Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog())
				.getItems()));
		assertEquals(Uri.parse("market://details?id=com.veldedor.leaf"), clickQuitItem(0).getData());
		// OK starts no activity but shows the interstitial through the controller's loader.
		assertNull(clickQuitItem(1));
		assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
		assertEquals("www.facebook.com", clickQuitItem(2).getData().getHost());
		assertEquals("twitter.com", clickQuitItem(3).getData().getHost());
		assertEquals(Uri.parse("market://search?q=pub:Veldedor"), clickQuitItem(4).getData());
		// Without a loader, OK falls back to AdUtil.
		AppConfig.adController.adLoader = null;
		// Reset so the count shows only what the next OK click does.
		ShadowToast.reset();
		assertNull(clickQuitItem(1));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void initParaMapAndStartReviewReadTheSettings() throws Exception {
		// Flags 0 is Base64.DEFAULT; "adcode-a:b" ends up as adcode mapped to a:b, and the entry
		// after ]] becomes bannercode.
		main.initParaMap(Base64.encodeToString("adcode-a:b]]bannercode-c".getBytes(), 0));
		assertEquals("a:b", AppConfig.prefsCache.get("adcode"));
		assertEquals("c", AppConfig.prefsCache.get("bannercode"));

		main.getSharedPreferences(AppConfig.settingsKey, Context.MODE_PRIVATE).edit()
				.putInt("rateing", 3).commit();
		// startReview reads the stored rateing value into the private ifrating field, which is
		// checked here by reflection.
		main.startReview();
		Field ifrating = Main.class.getDeclaredField("ifrating");
		ifrating.setAccessible(true);
		assertEquals(3, ifrating.getInt(main));
	}
}
