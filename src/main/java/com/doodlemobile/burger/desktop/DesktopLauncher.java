/*
 * Starts the game in an 800x480 desktop window without audio, the same size as the game's stages.
 * It hands the game BillingStandIn as its BurgerHelper.
 */
package com.doodlemobile.burger.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.doodlemobile.burger.BurgerGame;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Burger");
		config.setWindowedMode(800, 480);
		config.disableAudio(true);
		new Lwjgl3Application(new BurgerGame(new BillingStandIn()), config);
	}
}
