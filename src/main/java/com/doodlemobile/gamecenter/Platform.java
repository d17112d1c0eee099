/*
 * Keeps the activity and the full-screen ad shown last in static fields. showFullScreen must run
 * first, because the preferences helper and the close handler read those fields. Each call
 * replaces both, so the handler only closes the latest ad.
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.doodlemobile.gamecenter.fullscreen.FullScreen;
import com.doodlemobile.gamecenter.fullscreen.FullScreenGame;

public class Platform {

	private static Activity activity;
	private static FullScreen fullScreen;

	public static Activity getActivity() {
		return activity;
	}

	/** Message 1 closes the full-screen ad: hidden, then its feedback reported. */
	public static Handler getHandler() {
		// A new handler is made on every call. It runs on the main thread, and it reports every
		// message as handled, including codes other than 1.
		return new Handler(Looper.getMainLooper(), msg -> {
			if (msg.what == 1 && fullScreen != null) {
				fullScreen.setVisibility(View.GONE);
				fullScreen.feedBack();
			}
			return true;
		});
	}

	public static void showFullScreen(Activity context, FullScreenGame game, Bitmap bitmap) {
		activity = context;
		fullScreen = new FullScreen(context, game, bitmap).prepare();
		fullScreen.show();
	}
}
