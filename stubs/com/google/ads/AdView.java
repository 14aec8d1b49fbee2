// Stand-in for the legacy AdMob SDK (served by no registry here): a banner whose loadAd puts up a
// plain placeholder, a solid green bar of the banner's size, and whose destroy takes it down.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		float density = getResources().getDisplayMetrics().density;
		setWidth((int) (adSize.width * density));
		setHeight((int) (adSize.height * density));
		setBackgroundColor(Color.rgb(0, 128, 0));
	}

	public void destroy() {
		setBackground(null);
	}
}
