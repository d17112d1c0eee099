/*
 * Store screen art; every new instance loads its textures again.
 */
package com.doodlemobile.burger.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class StoreAssets {

	public TextureRegion background = Assets.load("storebackground");

	public TextureRegion buy = Assets.load("buy");
}
