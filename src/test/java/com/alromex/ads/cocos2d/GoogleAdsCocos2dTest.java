/*
 * Checks, under Robolectric, how a cocos2d activity lays a banner over its GL surface view and
 * shows full-screen ads. A subclass counts onPresentScreen calls. Each test adds ads, then reads
 * back the layout, banner visibility, background and window flags.
 */
package com.alromex.ads.cocos2d;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.widget.RelativeLayout.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.Ad;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleAdsCocos2dTest {
	/**
	 * Robolectric builds this activity by reflection, so it must be a public static nested class;
	 * shown counts full-screen presentations.
	 */
	public static class Game extends GoogleAdsCocos2d {
		int shown;

		@Override
		public void onPresentScreen(Ad ad) {
			shown++;
		}
	}

	/**
	 * JUnit makes a new test object per test method, so each test gets its own freshly created
	 * activity.
	 */
	private final Game game = Robolectric.buildActivity(Game.class).create().get();

	@Test
	public void bannerIsLaidOverTheGlViewAndLoaded() {
		// Across the banner tests, the first boolean picks VISIBLE or GONE and the second decides
		// whether FLAG_FULLSCREEN is set.
		RelativeLayout layout = game.addBannerAds(true, "unit", false, ALIGN_PARENT_BOTTOM, CENTER_HORIZONTAL);

		// Index 1 puts the banner after the GL view, so it draws on top.
		assertTrue(layout.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(game.adView, layout.getChildAt(1));
		int[] rules = ((LayoutParams) game.adView.getLayoutParams()).getRules();
		assertEquals(TRUE, rules[ALIGN_PARENT_BOTTOM]);
		assertEquals(TRUE, rules[CENTER_HORIZONTAL]);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		// AdView.loadAd sets a solid background colour, so a ColorDrawable shows the banner was
		// loaded.
		assertTrue(game.adView.getBackground() instanceof ColorDrawable);
		assertEquals(0, game.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
	}

	@Test
	public void hiddenFullscreenBanner() {
		game.addBannerAds(false, "unit", true, ALIGN_PARENT_TOP, CENTER_HORIZONTAL);
		assertEquals(View.GONE, game.adView.getVisibility());
		assertEquals(FLAG_FULLSCREEN, game.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
	}

	@Test
	public void fullScreenAdIsShownWhenReceived() {
		// loadAd reports receipt at once, so one presentation means receipt leads straight to
		// show().
		game.addFullScreenAds("unit", false, null);
		assertEquals(1, game.shown);
	}

	@Test
	public void showFullAdsShowsANewAdOnceTheMainLooperRuns() {
		game.addFullScreenAds("unit", false, null);
		game.showFullAds();
		// The count stays 1 until the main looper runs, so the new ad is shown through queued
		// work.
		assertEquals(1, game.shown);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, game.shown);
	}

	@Test
	public void destoryTakesTheBannerDown() {
		game.addBannerAds(true, "unit", false, ALIGN_PARENT_TOP, CENTER_HORIZONTAL);
		game.destory();
		// AdView.destroy clears the background to null.
		assertNull(game.adView.getBackground());
	}
}
