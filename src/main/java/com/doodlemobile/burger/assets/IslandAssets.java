/*
 * Island map art. Unlike the static sets, each new instance loads its own textures. islands is
 * indexed 0 burger, 1 sushi, 2 cake, matching the island numbers.
 */
package com.doodlemobile.burger.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class IslandAssets {

	public TextureRegion[] islands = { Assets.load("burger"), Assets.load("sushi"), Assets.load("cake") };

	public TextureRegion unlock = Assets.load("unlock");

	public TextureRegion getMoney = Assets.load("getmoney");

	public TextureRegion sushidialogue = Assets.load("sushidialogue");

	public TextureRegion cakedialogue = Assets.load("cakedialogue");
}
