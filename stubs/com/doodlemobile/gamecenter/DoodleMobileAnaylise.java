package com.doodlemobile.gamecenter;

import android.util.Log;

/** Stand-in for the analytics service: logEvent writes the event to android.util.Log. */
public class DoodleMobileAnaylise {

	public static void logEvent(int type, String packageName, String action, String label, boolean now) {
		Log.i("DoodleMobileAnaylise", type + " " + packageName + " " + action + " " + label);
	}
}
