/*
 * Offers the same banner and interstitial helpers for a libGDX activity, with the game view
 * supplied by the caller. addBannerAds wraps that view and a banner in a layout that it returns.
 * addFullScreenAds creates and loads the interstitial, and onReceiveAd shows it as soon as it is
 * ready, since this activity is its listener.
 */
package com.alromex.ads.libgdx;

import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class GoogleAds extends AndroidApplication  implements AdListener{
	public AdView adView;
	public InterstitialAd interstitial;
	/**
	 * addBannerAds reads this field but does not set it; it defaults to false, so the banner
	 * starts GONE unless the field is set before that call.
	 */
	public boolean bannerVisible;

	/**
	 * glView is the caller's game view. It is added first so the banner draws above it. rule1 and
	 * rule2 are RelativeLayout rule verbs.
	 */
	public RelativeLayout addBannerAds(View glView, String adUnitId, Boolean fullscreen,int rule1, int rule2) {
		RelativeLayout layout = new RelativeLayout(getBaseContext());

		/* Step 1: Create a AdView */
		adView = new AdView(this, AdSize.BANNER, adUnitId);

		if (bannerVisible) {

		} else
			adView.setVisibility(View.GONE);// 광고 시작할때 안보이게

		RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Example: rule1 ALIGN_PARENT_BOTTOM with rule2 CENTER_HORIZONTAL puts the banner at the
		// bottom center; each verb is set on its own, so their order does not matter.
		adParam.addRule(rule2);
		adParam.addRule(rule1);

		layout.addView(glView);
		layout.addView(adView, adParam);

		adView.loadAd(new AdRequest());

		// Runs after the views are built, so a failing feature request is only logged and the
		// flags are applied anyway.
		if (fullscreen) {
			try {
				requestWindowFeature(Window.FEATURE_NO_TITLE);
			} catch (Exception e) {
				Log.e("AndroidApplication",
						"Content already displayed, cannot request FEATURE_NO_TITLE",
						e);
			}
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}

		return layout;
	}

	public void addFullScreenAds(String adUnitId, Boolean debug, String testDevice) {
		this.interstitial = new InterstitialAd(this, adUnitId);
		AdRequest adRequest = new AdRequest();

		interstitial.setAdListener(this);
		// The test device id is used only when debug is true; debug is unboxed here, so it must
		// not be null.
		if(debug) adRequest.addTestDevice(testDevice);
		interstitial.loadAd(adRequest);
	}

	@Override
	public void onReceiveAd(Ad ad) {
		if(interstitial.isReady()) {
			interstitial.show();
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}
	
	/**
	 * Releases only the banner, so addBannerAds must have run first.
	 */
	public void destory(){
		adView.destroy();
	}
}
