/*
 * Regions shared across screens, loaded from class-path PNGs when the class is first touched.
 */
package com.doodlemobile.burger.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CommAssets {

	public static TextureRegion cancel = Assets.load("cancel");

	public static TextureRegion wood = Assets.load("wood");

	public static TextureRegion mask = Assets.load("mask");
}
