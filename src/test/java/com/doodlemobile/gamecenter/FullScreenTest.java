/*
 * Robolectric tests of the full-screen ad. show() goes through Platform.showFullScreen with a
 * 320x470 bitmap, runs the main looper, and takes the newest child of the activity's content view
 * as the ad. The checks use the view's visibility, the show counter in DGlobalPrefences, started
 * intents, toasts, and log lines from the analytics and feedback classes.
 */
package com.doodlemobile.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.gamecenter.fullscreen.FullScreen;
import com.doodlemobile.gamecenter.fullscreen.FullScreenGame;

/** The default screen is portrait 320x470: the close corner is x > 256, y < 47; the download area x < 160, y > 376. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {

	private Activity activity;
	private FullScreenGame game = new FullScreenGame();

	@Before
	public void startActivity() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		game.packageName = "com.example.promoted";
	}

	private FullScreen show() {
		Platform.showFullScreen(activity, game, Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		// Idling the main looper runs any posted work before the view is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The newest child is last, so a second show returns the second ad.
		return (FullScreen) content.getChildAt(content.getChildCount() - 1);
	}

	private void tap(View view, float x, float y) {
		// A down and an up at the same point form one tap. The arguments are down time, event
		// time, action, x, y and meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
	}

	@Test
	public void eachShowIsCountedAndLogged() {
		FullScreen ad = show();
		assertTrue(ad.isShowing());
		// The counter is kept in preferences, so the second show reads 2 and logs show=2.
		show();
		assertEquals(2, DGlobalPrefences.getFullScreenShowTimes("com.example.promoted"));
		assertTrue(logged("DoodleMobileAnaylise", "Appear FullScreen_com.example.promoted_show=1"));
		assertTrue(logged("DoodleMobileAnaylise", "Appear FullScreen_com.example.promoted_show=2"));
	}

	@Test
	public void backKeyAndCloseCornerCloseIt() {
		FullScreen ad = show();
		// The back key is sent to the activity, not to the view. It hides the ad and reports
		// feedback with clicked=false.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, ad.getVisibility());
		assertTrue(logged("FeedBackTask", "com.example.promoted clicked=false"));

		ad = show();
		// (160, 200) is outside both the close corner and the download area. (300, 20) is inside
		// the close corner, since x > 256 and y < 47.
		tap(ad, 160, 200);
		assertTrue("a tap elsewhere leaves it open", ad.isShowing());
		tap(ad, 300, 20);
		assertEquals(View.GONE, ad.getVisibility());
	}

	@Test
	public void downloadAreaOpensTheMarket() {
		FullScreen ad = show();
		// (80, 430) is in the download area, since x < 160 and y > 376. It starts the market
		// intent, logs a click, hides the ad and reports clicked=true.
		tap(ad, 80, 430);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.promoted", intent.getDataString());
		assertTrue(logged("DoodleMobileAnaylise", "Clicks FullScreen_com.example.promoted_show=1"));
		assertEquals(View.GONE, ad.getVisibility());
		assertTrue(logged("FeedBackTask", "com.example.promoted clicked=true"));
	}

	@Test
	public void failingMarketShowsAToast() {
		// With activity checking on, starting an intent that no activity can handle throws
		// ActivityNotFoundException. Opening the market therefore fails, yet the feedback still
		// reports a click.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(show(), 80, 430);
		assertEquals("Open Android Market Failed ... ", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("FeedBackTask", "com.example.promoted clicked=true"));
	}
}
