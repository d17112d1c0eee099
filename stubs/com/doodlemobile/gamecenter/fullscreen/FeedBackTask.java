package com.doodlemobile.gamecenter.fullscreen;

import android.util.Log;

/** Stand-in for the ad server's feedback call: execute() logs the package and whether the ad was clicked. */
public class FeedBackTask {

	private final FullScreenGame game;
	private final boolean clicked;

	public FeedBackTask(FullScreenGame game, boolean clicked) {
		this.game = game;
		this.clicked = clicked;
	}

	public void execute() {
		Log.i("FeedBackTask", game.packageName + " clicked=" + clicked);
	}
}
