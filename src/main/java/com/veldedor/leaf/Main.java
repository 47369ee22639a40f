/*
 * Home screen activity: it binds each button to one action (the ad wall, picking this app's live
 * wallpaper, the settings screen, sharing, a configured link, store pages) and sets up the ad
 * controller and splash view held in AppConfig. Back opens a quit dialog of further actions
 * instead of closing. PubActivity's onCreate registers the instance before any layout is set.
 * initParaMap fills AppConfig.prefsCache from an encoded parameter string.
 */
package com.veldedor.leaf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cmm.ads.AdController;
import cmm.ani.ad.AdUtil;
import cmm.ani.ad.GoogleAdwhirlBanner;
import app.config.AppConfig;
import cmm.util.BitmapRecycler;

public class Main extends PubActivity {

	SharedPreferences mPrefs;
	private int ifrating = 0; // 0 means not reviewed

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set first; every findViewById below depends on it.
		setContentView(R.layout.main);
		Button b6 = (Button) findViewById(R.id.moreFreeapp);
		b6.setText(getRs(R.string.app_wall_title_label));
		b6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Does nothing until both the ad controller and its loader exist.
				if (AppConfig.adController != null
						&& AppConfig.adController.adLoader != null) {
					AppConfig.adController.adLoader.showWall();
				}
			}
		});

		Button b0 = (Button) findViewById(R.id.setWallpaper);
		b0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				chooseWallpaper();
			}

		});

		Button b = (Button) findViewById(R.id.SetingWallpaperBtn);
		b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(), Seting.class);
				// Needed because the start goes through the application context rather than this
				// activity.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getApplicationContext().startActivity(i);

			}

		});

		Button b3 = (Button) findViewById(R.id.shareButton);
		b3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any failure while sharing is printed and otherwise ignored.
				try {
					sharethis();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
		b3.setBackgroundResource(android.R.drawable.ic_menu_share);

		Button b4 = (Button) findViewById(R.id.viewMoreGame);
		b4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Reads the target from the same cache initParaMap fills; without the key the
					// click does nothing, and a missing viewer is caught.
					if (AppConfig.prefsCache.get("fulladclickurl") != null) {
						Uri url = Uri.parse(AppConfig.prefsCache
								.get("fulladclickurl"));
						Intent intent = new Intent(Intent.ACTION_VIEW, url);
						startActivity(intent);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

		Button b5 = (Button) findViewById(R.id.FeeVersion);
		// Hidden at start; the reference is handed to the ad controller at the end of onCreate.
		b5.setVisibility(View.GONE);
		b5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A market URI needs a store app to handle it; otherwise the exception is
					// caught and printed.
					Uri myUri = Uri.parse("market://details?id="
							+ AppConfig.paidAppPackage);
					Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
					startActivity(intent);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
		Button b7 = (Button) findViewById(R.id.MyTopApps);
		b7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Uri myUri = Uri.parse("market://search?q=pub:"
							+ AppConfig.appDisplayName);
					Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
					startActivity(intent);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
		b7.setVisibility(View.GONE);
		LinearLayout admobLayout = (LinearLayout) findViewById(R.id.adadmob);
		LinearLayout ly = (LinearLayout) findViewById(R.id.lyadwhirl);
		new GoogleAdwhirlBanner();

		AppConfig.splashView = new ImageView(this);
		AppConfig.splashView.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		AppConfig.splashView.setLayoutParams(params);
		// Created once and kept in AppConfig, so later onCreate calls reuse the same controller.
		if (null == AppConfig.adController) {
			AppConfig.adController = new AdController();
		}
		if (AppConfig.adController != null) {

			AppConfig.adController.init(this, admobLayout, ly);
			AppConfig.adController.feeButton = b5;
			AppConfig.adController.showAd(1, this);
		}
	}

	public String getRs(int id) {
		return this.getResources().getString(id);
	}

	public void startReview() {
		// Loads the stored rating flag, 0 when absent, from the private preferences file named by
		// AppConfig.settingsKey.
		mPrefs = this.getSharedPreferences(AppConfig.settingsKey, Context.MODE_PRIVATE);

		ifrating = BitmapRecycler.readInt("rateing", 0, mPrefs);

	}

	public void initParaMap(String content) {
		// Expects Base64 text that decodes, in the platform charset, to entries joined by ]] with
		// key and value split by a hyphen: a-1]]b-2 yields a=1 and b=2. An entry without a hyphen
		// throws ArrayIndexOutOfBoundsException, text after a second hyphen is dropped, and a
		// repeated key keeps its last value.
		byte[] mkcontent = Base64.decode(content.getBytes(), 0,
				content.length(), Base64.DEFAULT);
		String mkcontentstr = new String(mkcontent);
		String[] ss = mkcontentstr.split("]]");
		for (String entry : ss) {
			String[] keyAndValue = entry.split("-");
			String key = keyAndValue[0];
			String value = keyAndValue[1];
			AppConfig.prefsCache.put(key, value);
		}
	}

	public void sharethis() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT,
				"Check out " + getResources().getString(R.string.app_name));
		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
				+ this.getPackageName());
		share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The chooser lets the user pick the receiving app and is titled with this activity's
		// title.
		startActivity(Intent.createChooser(share, getTitle()));
	}

	

	@Override
	public void onBackPressed() {
		// Back never finishes the activity here; it opens the quit dialog.
		showDialog(this, AppConfig.adController);
	}


	public void showDialog(final Context context, final AdController ad) {

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the index into nametitles, so the cases must stay in step with that
				// array's order.
				switch (which) {
				case 0:
					

					Uri myUri = Uri.parse("market://details?id="
							+ context.getPackageName());
					Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
					context.startActivity(intent);
					break;
				case 1:

					dialog.dismiss();

					
					// The loader's ad is preferred; AdUtil is the fallback when no loader exists.
					if (ad.adLoader != null) {
						ad.adLoader.show();
					} else {
						AdUtil.showAd();
					}
					break;
				
				case 2:

					goFaceBook();
					break;
				case 3:
					goTwitter();

					break;
				case 4:
					Uri pubUri = Uri.parse("market://search?q=pub:"
							+ AppConfig.appDisplayName);
					Intent pubIntent = new Intent(Intent.ACTION_VIEW,
							pubUri);
					context.startActivity(pubIntent);
					break;
				default:
					break;
				}
			}
		};

		// Order here fixes the indices handled in the listener above.
		String[] nametitles = new String[] {
				context.getResources().getString(R.string.Plz_review),
				context.getResources().getString(R.string.ok_title_label),
				context.getResources().getString(R.string.facebook),
				context.getResources().getString(R.string.twitter),
				context.getResources().getString(R.string.my_top_apps) };

		new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.btn_star).setTitle("Quit")
				.setItems(nametitles, listener).create().show();

	}

	/**
	 * An ActivityNotFoundException from this start, as in goFaceBook, is not caught and reaches
	 * the caller.
	 */
	public void goTwitter() {
		Uri page = Uri.parse("https://twitter.com/sample_account");

		startActivity(new Intent(Intent.ACTION_VIEW, page));
	}

	public void goFaceBook() {
		Uri page = Uri
				.parse("https://www.facebook.com/pages/Sample-Page/000000000000000");

		startActivity(new Intent(Intent.ACTION_VIEW, page));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void chooseWallpaper() {
		try {

			// From Jelly Bean on, the change-wallpaper intent can preselect this app's
			// WallpaperService directly; older versions only open the general live-wallpaper
			// chooser, so a toast tells the user what to pick. If no activity handles either
			// intent, the click silently does nothing.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				Intent intent = new Intent();
				ComponentName component = new ComponentName(this,
						WallpaperService.class);
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(
						WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						component);
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivityForResult(intent, 0);
				Toast.makeText(this,
						getResources().getString(R.string.choose_app),
						Toast.LENGTH_LONG).show();
			}
		} catch (ActivityNotFoundException e) {

		}
	}

	
}
