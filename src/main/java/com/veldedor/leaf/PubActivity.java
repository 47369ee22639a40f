/*
 * Base activity that, on creation, adds itself to the shared AppConfig.activities list unless an
 * equal entry is already there; null entries are skipped during that check.
 */
package com.veldedor.leaf;

import android.app.Activity;
import android.os.Bundle;

import app.config.AppConfig;

public class PubActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVarappContent();
	}

	public void initVarappContent() {
		boolean flag = false;
		for (int i = 0; i < AppConfig.activities.size(); i++) {
			if (AppConfig.activities.get(i) != null
					&& AppConfig.activities.get(i).equals(this)) {
				flag = true;
			}
		}
		if (!flag) {
			AppConfig.activities.add(this);
		}
	}

}
