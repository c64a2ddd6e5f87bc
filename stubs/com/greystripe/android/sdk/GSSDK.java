package com.greystripe.android.sdk;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for GreyStripe's ad SDK: no ad service is reached. An ad is always ready, and showing
 * one shows a Toast reading "Ad" in its place.
 */
public class GSSDK {
	public static GSSDK initialize(final Context pContext, final String pApplicationId) {
		return new GSSDK();
	}

	public boolean isAdReady() {
		return true;
	}

	public void displayAd(final Context pContext) {
		Toast.makeText(pContext, "Ad", Toast.LENGTH_SHORT).show();
	}
}
