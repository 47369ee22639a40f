/*
 * Runs the wallpaper's settings screen from the xsetting_preference XML, kept in the preference
 * file named by AppConfig.settingsKey. onCreate first prepares the shared ad state (AdController,
 * decoded ad settings in prefsCache, NativeAdInfo) so the ad rows inflated afterwards can read it.
 * It then counts visits to choose between a review prompt and a popup ad, and wires the share,
 * rate, publisher-search and custom-picture rows. A picked gallery image is stored as a file path
 * under "custom_url", the change listener keeps the picker row enabled only while "custom" is
 * true, and onStop asks the shared background bitmap to reload.
 */
package com.veldedor.leaf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cmm.ads.AdController;
import cmm.util.BitmapRecycler;
import cmm.ani.ad.NativeAdInfo;
import app.config.AppConfig;

public class Seting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Request code linking the gallery pick started in setcustompic to its result in
     * onActivityResult.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    SharedPreferences mPrefs;
    /**
     * Visit count read from and written back to the "rateing" key by startReview.
     */
    int ifrating = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The controller lives in AppConfig and is created once, so later visits reuse it.
            if (AppConfig.adController == null) {
                AppConfig.adController = new AdController();
            }
            if (AppConfig.adController != null) {
                AppConfig.adController.load(10, this);
            }
            // Caches the ad settings before the preferences below are inflated.
            startad();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
        // Must come before inflation so the XML rows read and write the AppConfig.settingsKey file
        // rather than the default one.
        getPreferenceManager().setSharedPreferencesName(AppConfig.settingsKey);
        addPreferencesFromResource(R.xml.xsetting_preference);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        startReview();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        PreferenceScreen shareApp = (PreferenceScreen) findPreference("share_app");
        shareApp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Seting.this.sharethis();
                return false;
            }
        });
        PreferenceScreen starapp = (PreferenceScreen) findPreference("starapp");
        starapp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Uri uri = Uri.parse("market://details?id=" + Seting.this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Seting.this.startActivity(intent);
                return false;
            }
        });
        PreferenceScreen appWall = (PreferenceScreen) findPreference("app_wall");
        appWall.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Searches the store for all apps listed under the publisher name in
                // AppConfig.appDisplayName.
                Uri uri = Uri.parse("market://search?q=pub:" + AppConfig.appDisplayName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Seting.this.startActivity(intent);
                return false;
            }
        });
        setcustompic();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AppConfig.backgroundBitmap != null) {
            // Reloads the shared background every time the screen leaves view; skipped while none
            // exists.
            reloadbitmap();
        }
    }

    public void reloadbitmap() {
        AppConfig.backgroundBitmap.loadBitmap();
    }

    public void setcustompic() {
        // Same file as the preference manager uses, so this read sees values the XML rows just
        // saved.
        this.mPrefs = getSharedPreferences(AppConfig.settingsKey, Context.MODE_PRIVATE);
        PreferenceScreen preferencescreen = (PreferenceScreen) findPreference("load_custom");
        preferencescreen.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                Seting.this.startActivityForResult(i, Seting.RESULT_LOAD_IMAGE);
                return false;
            }
        });
        boolean iscustom = this.mPrefs.getBoolean("custom", false);
        // The picker row is usable only while "custom" is true, which defaults to off.
        if (iscustom) {
            preferencescreen.setEnabled(true);
        } else {
            preferencescreen.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the preferences from calling back into a destroyed activity.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change re-evaluates the picker row, so toggling "custom" enables or disables it
        // at once; its click handler is set again each time.
        setcustompic();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {"_data"};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // A pick without a cursor, a row or the "_data" column is ignored like a cancelled one.
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (!cursor.moveToFirst() || columnIndex < 0) {
                cursor.close();
                return;
            }
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            SharedPreferences.Editor edit = this.mPrefs.edit();
            // Stores the path, not the image; since mPrefs is the file the listener watches,
            // commit also re-runs setcustompic.
            edit.putString("custom_url", picturePath);
            edit.commit();
        }
    }

    /**
     * Builds the native ad state once per process: decodes AppConfig.adSettings into prefsCache,
     * splits "adcode" by AppConfig.separator and the first code by ":". Because nativeAdInfo is
     * set before parsing, a parse that throws is not retried later, while start runs on every
     * call; exceptions are printed and swallowed.
     */
    public void startad() {
        try {
            if (AppConfig.nativeAdInfo == null) {
                AppConfig.nativeAdInfo = new NativeAdInfo();
                initParaMap(AppConfig.adSettings);
                AppConfig.adCodes = AppConfig.prefsCache.get("adcode").split(AppConfig.separator);
                AppConfig.adCodeParts = AppConfig.adCodes[0].split(":");
            }
            AppConfig.nativeAdInfo.start(this, AppConfig.prefsCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Decoded text holds entries separated by "]]", each as key-value split by "-"
    public void initParaMap(String content) {
        // An entry's text before the first "-" is the key and the text between the first and
        // second "-" the value; "a-b]]c-d" yields a→b and c→d, and a repeated key overwrites the
        // earlier one.
        byte[] encoded = content.getBytes();
        String decoded = new String(Base64.decode(encoded, 0, content.length(), Base64.DEFAULT));
        String[] entries = decoded.split("]]");
        for (String entry : entries) {
            String[] keyAndValue = entry.split("-");
            AppConfig.prefsCache.put(keyAndValue[0], keyAndValue[1]);
        }
    }

    public void sharethis() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out " + getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, getTitle()));
    }

    // Asks for a review on the fifth visit; otherwise shows the popup ad on odd counts
    public void startReview() {
        this.mPrefs = getSharedPreferences(AppConfig.settingsKey, Context.MODE_PRIVATE);
        this.ifrating = BitmapRecycler.readInt("rateing", 0, this.mPrefs);
        // Trace: reads of 0, 2 and 4 show nothing, 1 and 3 show the popup, 5 shows the dialog;
        // from 6 upward odd counts keep showing the popup.
        if (this.ifrating == 5) {
            showDialogReview(this);
        } else if (AppConfig.adController != null && AppConfig.adController.popup != null && this.ifrating % 2 == 1) {
            AppConfig.adController.popup.show();
        }
        // Increments even when the dialog opens, so 6 is saved before the user answers.
        this.ifrating++;
        BitmapRecycler.saveInt("rateing", this.ifrating, this.mPrefs);
    }

    public void showDialogReview(final Context context) {
        // The dialog body is the rating image stretched over a layout at least 80 by 320 dp, which
        // is 160 by 640 px at density 2.0.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout layout = new RelativeLayout(this);
        ImageView img = new ImageView(this);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setBackgroundResource(R.drawable.rating);
        img.setLayoutParams(rlp);
        layout.addView(img);
        float scale = getResources().getDisplayMetrics().density;
        int height = (int) ((80.0f * scale) + 0.5f);
        int width = (int) (320.0f * scale);
        layout.setMinimumHeight(height);
        layout.setMinimumWidth(width);
        new AlertDialog.Builder(context).setTitle(R.string.Plz_review).setView(layout).setPositiveButton(context.getResources().getString(R.string.ok_title_label), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                    // OK overwrites the 6 saved by startReview with 1, so the next visit reads 1
                    // (popup) and the dialog returns when the count climbs to 5 again; if the
                    // launch throws, the reset is skipped and the error dropped.
                    BitmapRecycler.saveInt("rateing", 1, Seting.this.mPrefs);
                } catch (Exception e) {
                }
            }
        }).setNegativeButton(context.getResources().getString(R.string.skip_title_label), new DialogInterface.OnClickListener() {
            // Skip leaves the count at 6, and only the OK button ever lowers it, so the dialog is
            // not asked again.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }
}
