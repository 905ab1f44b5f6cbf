// Stand-in for the ad service's start-up call; no ad service is reached, so this does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(Context context, String appId) {
	}
}
