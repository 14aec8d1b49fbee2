/*
 * Checks, under Robolectric, how a libgdx activity lays a banner over a view the caller passes in
 * and shows full-screen ads. Banner visibility comes from the bannerVisible field rather than an
 * argument. The fullscreen request must take effect whether or not content was already set. A
 * counting subclass and a flag-masking helper support the assertions.
 */
package com.alromex.ads.libgdx;

import static android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.widget.RelativeLayout.*;
import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleAdsTest {
	/**
	 * Public static, so Robolectric can build it by reflection; shown counts onPresentScreen
	 * calls.
	 */
	public static class Game extends GoogleAds {
		int shown;

		@Override
		public void onPresentScreen(Ad ad) {
			shown++;
		}
	}

	private final Game game = Robolectric.buildActivity(Game.class).create().get();
	/**
	 * A plain view as the game view lets tests check this exact instance lands under the banner.
	 */
	private final View glView = new View(game);

	/**
	 * FLAG_FULLSCREEN alone means fullscreen was asked for and force-not-fullscreen cleared; 0
	 * means neither flag is set.
	 */
	static int fullscreenFlags(Game game) {
		return game.getWindow().getAttributes().flags & (FLAG_FULLSCREEN | FLAG_FORCE_NOT_FULLSCREEN);
	}

	@Test
	public void bannerIsLaidOverTheGameViewAndLoaded() {
		RelativeLayout layout = game.addBannerAds(glView, "unit", false, ALIGN_PARENT_BOTTOM, CENTER_HORIZONTAL);

		assertSame(glView, layout.getChildAt(0));
		assertSame(game.adView, layout.getChildAt(1));
		int[] rules = ((LayoutParams) game.adView.getLayoutParams()).getRules();
		assertEquals(TRUE, rules[ALIGN_PARENT_BOTTOM]);
		assertEquals(TRUE, rules[CENTER_HORIZONTAL]);
		// With bannerVisible left false the banner starts GONE.
		assertEquals(View.GONE, game.adView.getVisibility());
		assertTrue(game.adView.getBackground() instanceof ColorDrawable);
		assertEquals(0, fullscreenFlags(game));
	}

	@Test
	public void bannerStartsVisibleWhenTheGameAsks() {
		// Set before addBannerAds, since the banner's starting visibility is read when it is
		// created.
		game.bannerVisible = true;
		game.addBannerAds(glView, "unit", false, ALIGN_PARENT_TOP, CENTER_HORIZONTAL);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
	}

	@Test
	public void fullscreenSetsTheWindowFlagsBeforeAndAfterContentIsSet() {
		// Presetting FORCE_NOT_FULLSCREEN makes the check prove addBannerAds clears it, not only
		// adds FLAG_FULLSCREEN.
		game.getWindow().addFlags(FLAG_FORCE_NOT_FULLSCREEN);
		game.addBannerAds(glView, "unit", true, ALIGN_PARENT_TOP, CENTER_HORIZONTAL);
		assertEquals(FLAG_FULLSCREEN, fullscreenFlags(game));

		// This activity already has content, so the flags are applied late; a log line under
		// AndroidApplication is expected, yet the flags still end up fullscreen.
		Game late = Robolectric.buildActivity(Game.class).create().get();
		late.setContentView(new View(late));
		late.getWindow().addFlags(FLAG_FORCE_NOT_FULLSCREEN);
		late.addBannerAds(new View(late), "unit", true, ALIGN_PARENT_TOP, CENTER_HORIZONTAL);
		assertFalse(ShadowLog.getLogsForTag("AndroidApplication").isEmpty());
		assertEquals(FLAG_FULLSCREEN, fullscreenFlags(late));
	}

	@Test
	public void fullScreenAdIsShownWhenReceived() {
		// Passing a test device still gives exactly one presentation on receipt.
		game.addFullScreenAds("unit", true, "device");
		assertEquals(1, game.shown);
	}

	@Test
	public void destoryTakesTheBannerDown() {
		game.addBannerAds(glView, "unit", false, ALIGN_PARENT_TOP, CENTER_HORIZONTAL);
		game.destory();
		// A null background shows destory called AdView.destroy on the banner.
		assertNull(game.adView.getBackground());
	}
}
