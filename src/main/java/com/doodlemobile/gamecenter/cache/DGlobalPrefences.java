/*
 * Counts, per promoted package, how often the full-screen ad appeared. The count is kept in the
 * activity's private preferences under fullscreen_<package>; a count never stored reads as 0.
 */
package com.doodlemobile.gamecenter.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.doodlemobile.gamecenter.Platform;

public class DGlobalPrefences {

	/**
	 * This needs Platform.showFullScreen to have set the activity; before that, getActivity
	 * returns null.
	 */
	private static SharedPreferences prefs() {
		return Platform.getActivity().getSharedPreferences("DGlobalPrefences", Context.MODE_PRIVATE);
	}

	public static int getFullScreenShowTimes(String packageName) {
		return prefs().getInt("fullscreen_" + packageName, 0);
	}

	public static void setFullScreenShowTimes(String packageName, int times) {
		// commit writes synchronously, so the new count can be read straight back.
		prefs().edit().putInt("fullscreen_" + packageName, times).commit();
	}
}
