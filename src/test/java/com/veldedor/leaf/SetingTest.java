/*
 * Robolectric tests of the settings screen Seting. They cover the ads and visit count on opening,
 * the links from its preferences, and choosing a gallery picture as the custom background. They
 * also cover when the review dialog appears, the reload of the wallpaper background on stop, and
 * the ad-settings parse behind the two banner preferences.
 */
package com.veldedor.leaf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SetingTest {
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		// Static AppConfig state is cleared so each test starts without ads, background or cached
		// settings.
		AppConfig.adController = null;
		AppConfig.nativeAdInfo = null;
		AppConfig.backgroundBitmap = null;
		AppConfig.prefsCache.clear();
		// The same preferences file the screen and the wallpaper use, read back to check what the
		// screen stored.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.settingsKey,
				Context.MODE_PRIVATE);
	}

	private Seting open() {
		return Robolectric.setupActivity(Seting.class);
	}

	private Intent click(Seting seting, String key) {
		Preference preference = seting.findPreference(key);
		// Calls the preference's click listener directly and returns the activity it started, or
		// null.
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
		return shadowOf(seting).getNextStartedActivity();
	}

	/** A gallery cursor with one column and at most one row, reading like a real cursor. */
	private static class PickCursor extends BaseCursor {
		private final String column;
		private final boolean hasRow;
		/**
		 * Set by close, so a test can check that the screen released the cursor.
		 */
		boolean closed;

		PickCursor(String column, boolean hasRow) {
			this.column = column;
			this.hasRow = hasRow;
		}

		@Override
		public boolean moveToFirst() {
			return hasRow;
		}

		@Override
		public int getColumnIndex(String name) {
			return column.equals(name) ? 0 : -1;
		}

		@Override
		public String getString(int index) {
			if (!hasRow || index != 0) {
				// Thrown as a real cursor would when there is no row or the column is absent.
				throw new CursorIndexOutOfBoundsException(index, hasRow ? 1 : 0);
			}
			return "/sdcard/Pictures/meadow.png";
		}

		@Override
		public void close() {
			closed = true;
		}
	}

	@Test
	public void opensWithAdsPreferencesAndACountedVisit() {
		Seting seting = open();
		assertNotNull(AppConfig.adController.popup);
		assertNotNull(AppConfig.nativeAdInfo);
		assertNotNull(seting.findPreference("quantity"));
		// The first opening counts one visit in rateing.
		assertEquals(1, prefs.getInt("rateing", 0));
	}

	@Test
	public void shareRateAndAppWallOpenTheirPages() {
		Seting seting = open();
		// The share item wraps a send of the store link inside a chooser.
		Intent share = click(seting, "share_app").getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.veldedor.leaf",
				share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.parse("market://details?id=com.veldedor.leaf"),
				click(seting, "starapp").getData());
		assertEquals(Uri.parse("market://search?q=pub:Veldedor"), click(seting, "app_wall").getData());
	}

	@Test
	public void aPickedImageBecomesTheCustomBackground() {
		Seting seting = open();
		Preference load = seting.findPreference("load_custom");
		// load_custom stays disabled until the custom box is checked.
		assertFalse(load.isEnabled());
		((CheckBoxPreference) seting.findPreference("custom")).setChecked(true);
		assertTrue(load.isEnabled());

		Intent pick = click(seting, "load_custom");
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A cancelled pick stores no path.
		shadowOf(seting).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(prefs.getString("custom_url", null));

		Uri image = Uri.parse("content://gallery/images/7");
		// The registered cursor answers the _data query with the file path that the screen then
		// saves.
		shadowOf(seting.getContentResolver()).setCursor(image, new PickCursor("_data", true));
		shadowOf(seting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
		assertEquals("/sdcard/Pictures/meadow.png", prefs.getString("custom_url", null));

		// A provider with no row, one without the "_data" column, and no cursor: nothing changes.
		PickCursor empty = new PickCursor("_data", false);
		PickCursor noData = new PickCursor("title", true);
		Uri[] picks = {Uri.parse("content://gallery/images/8"), Uri.parse("content://gallery/images/9"),
				Uri.parse("content://gallery/images/10")};
		// The third URI gets no cursor at all.
		shadowOf(seting.getContentResolver()).setCursor(picks[0], empty);
		shadowOf(seting.getContentResolver()).setCursor(picks[1], noData);
		for (Uri uri : picks) {
			shadowOf(seting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		}
		// Both cursors are closed, and the earlier path survives.
		assertTrue(empty.closed && noData.closed);
		assertEquals("/sdcard/Pictures/meadow.png", prefs.getString("custom_url", null));
	}

	@Test
	public void theReviewDialogComesAtTheSixthOpeningAndPopupsAtOddCounts() {
		// Five openings raise rateing to 5 without a dialog.
		for (int i = 0; i < 5; i++) {
			open();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(2, ShadowToast.shownToastCount()); // counts 1 and 3
		assertEquals("Popup ad", ShadowToast.getTextOfLatestToast());

		// The sixth opening, at count 6, brings the review dialog; its negative button leaves the
		// count at 6.
		Seting seting = open();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please review this app", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, prefs.getInt("rateing", 0));

		// Set back to 5 so the next opening reaches 6 again; this time the positive button opens
		// the store rating page and restarts the count at 1.
		prefs.edit().putInt("rateing", 5).commit();
		seting = open();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Uri.parse("market://details?id=com.veldedor.leaf"),
				shadowOf(seting).getNextStartedActivity().getData());
		assertEquals(1, prefs.getInt("rateing", 0));
	}

	@Test
	public void leavingReloadsTheWallpaperBackground() {
		AppConfig.backgroundBitmap = new Background(RuntimeEnvironment.getApplication());
		Bitmap before = AppConfig.backgroundBitmap.bitmap;
		// Stopping the screen reloads AppConfig.backgroundBitmap, which swaps in a new bitmap
		// instance.
		Robolectric.buildActivity(Seting.class).setup().stop();
		assertNotSame(before, AppConfig.backgroundBitmap.bitmap);
	}

	@Test
	public void startadParsesTheAdCodeOfTheEncodedSettings() {
		Seting seting = open();
		AppConfig.nativeAdInfo = null;
		AppConfig.prefsCache.clear();
		// The adcode native:leaf,banner:leaf splits at the separator into two codes, and the first
		// of them splits at the colon into native and leaf.
		seting.startad();
		assertArrayEquals(new String[] { "native:leaf", "banner:leaf" }, AppConfig.adCodes);
		assertArrayEquals(new String[] { "native", "leaf" }, AppConfig.adCodeParts);
		assertEquals("market://search?q=pub:Veldedor", AppConfig.prefsCache.get("fulladclickurl"));
		assertNotNull(AppConfig.nativeAdInfo);
	}

	@Test
	public void setAdShowsABannerOnlyWithABannerCode() {
		Seting seting = open();
		AppConfig.prefsCache.clear();
		// With no bannercode cached the view is empty; with one, it holds an AdView.
		assertEquals(0, ((ViewGroup) new SetAd(seting).onCreateView(null)).getChildCount());
		AppConfig.prefsCache.put("bannercode", "leaf_banner");
		assertTrue(((ViewGroup) new SetAd(seting).onCreateView(null)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void setAdwhirlShowsAnImageBannerThatOpensItsLink() {
		Seting seting = open();
		AppConfig.prefsCache.clear();
		// Without adpicurl nothing shows; with adpicurl and adclickurl cached, clicking the image
		// opens adclickurl.
		assertEquals(0, ((ViewGroup) new SetAdwhirl(seting).onCreateView(null)).getChildCount());
		AppConfig.prefsCache.put("adpicurl", "http://localhost/adpic.png");
		AppConfig.prefsCache.put("adclickurl", "market://search?q=pub:Veldedor");
		((ViewGroup) new SetAdwhirl(seting).onCreateView(null)).getChildAt(0).performClick();
		assertEquals(Uri.parse("market://search?q=pub:Veldedor"),
				shadowOf(seting).getNextStartedActivity().getData());
	}
}
