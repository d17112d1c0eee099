/*
 * Holds the shared default font, and a loader that reads burger/<name>.png from the class path
 * into a region covering the whole texture.
 */
package com.doodlemobile.burger.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The game's art: plain placeholder images under burger/ on the class path. */
public class Assets {

	/**
	 * This font is built when the class is first used, so that must happen after the application
	 * has a graphics context.
	 */
	public static BitmapFont numFont = new BitmapFont();

	static TextureRegion load(String name) {
		return new TextureRegion(new Texture(Gdx.files.classpath("burger/" + name + ".png")));
	}
}
