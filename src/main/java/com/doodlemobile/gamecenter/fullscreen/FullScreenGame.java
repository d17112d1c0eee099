/*
 * Builds a market details URI from packageName; a null name becomes the text null.
 */
package com.doodlemobile.gamecenter.fullscreen;

/** The game that a full-screen ad promotes. */
public class FullScreenGame {

	public String packageName;

	public String getMarketURI() {
		return "market://details?id=" + packageName;
	}
}
