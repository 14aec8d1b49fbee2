/*
 * Builds a Cocos2d-x activity screen with a Google banner over a new GL view, and drives a
 * full-screen interstitial. addBannerAds returns the layout holding both views. addFullScreenAds
 * creates the interstitial and makes this activity its listener. showFullAds posts to myHandler,
 * which starts a new interstitial load, and onReceiveAd shows the ad once it is ready. So
 * addFullScreenAds must run before showFullAds, because both later steps use the interstitial
 * field.
 */
package com.alromex.ads.cocos2d;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class GoogleAdsCocos2d extends Cocos2dxActivity implements AdListener {
	/**
	 * Holds the banner from the latest addBannerAds call, which destory releases.
	 */
	public AdView adView;
	public boolean bannerVisible;

	/**
	 * Created along with the activity, so it binds to the looper of the constructing thread and
	 * handleMessage runs there.
	 */
	public MyHandler myHandler = new MyHandler();// handler event.
	public InterstitialAd interstitial;
	
	/**
	 * promVisible false starts the banner GONE, so it takes no space. rule1 and rule2 are
	 * RelativeLayout rule verbs, and both are applied to place the banner.
	 */
	public RelativeLayout addBannerAds(boolean promVisible, String adUnitId, Boolean fullscreen,
			int rule1, int rule2) {
		bannerVisible= promVisible;

		RelativeLayout layout = new RelativeLayout(getBaseContext());

		/* Step 1: Create a AdView */
		adView = new AdView(this, AdSize.BANNER, adUnitId);

		// Only a hidden banner needs a change here, since a new view starts VISIBLE.
		if (bannerVisible) {

		} else
			adView.setVisibility(View.GONE);// 광고 시작할때 안보이게

		RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParam.addRule(rule2);
		adParam.addRule(rule1);

		// The GL view is added before the banner so the banner draws on top of it.
		Cocos2dxGLSurfaceView glView = new Cocos2dxGLSurfaceView(this);
		glView.setCocos2dxRenderer(new Cocos2dxRenderer());
		layout.addView(glView);	
		
		layout.addView(adView, adParam);

		adView.loadAd(new AdRequest());

		// requestWindowFeature throws once content is shown; that is only logged, and the
		// fullscreen flags are still set.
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
		if(debug) adRequest.addTestDevice(testDevice);
		interstitial.loadAd(adRequest);		
	}
	
	/**
	 * Shows nothing directly: the handler reloads the interstitial and onReceiveAd shows it when
	 * the load arrives.
	 */
	public void showFullAds() {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("result", "success");
		msg.setData(bundle);
		myHandler.sendMessage(msg);			
	}

	class MyHandler extends Handler {
		public MyHandler() {
		}
		
	   @SuppressLint("HandlerLeak")
	public MyHandler(Looper looper) {
			super(looper);
		}
	
		@Override
		public void handleMessage(Message msg) {
			
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			// showFullAds always sets result to success, so each of its messages triggers exactly
			// one load.
			String result = bundle.getString("result");
			
			if (result.equals("success")) {
			AdRequest adRequest = new AdRequest();
			interstitial.loadAd(adRequest);
				}
		}
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Fires for the interstitial, the only ad given this listener here; isReady keeps show
		// from running before content has loaded.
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

	public void destory(){
		adView.destroy();
	}
	
}
