package com.lanlevio.mp3access;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The ad screen that Turn_Off_Start opens on its first tap: one banner; Back returns.
 */
public class AdActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdView adView = new AdView(this);
		setContentView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
