/*
 * Owns the shared SpriteBatch, loads the saved state at start and opens the island map. Every
 * screen change remembers the screen being left, so back() can return to it, and a Scene gets
 * screenInit once it is current.
 */
package com.doodlemobile.burger;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.doodlemobile.burger.screens.IslandScreen;
import com.doodlemobile.burger.screens.Scene;

public class BurgerGame extends Game {

	public SpriteBatch batch;

	private final BurgerHelper helper;

	private Screen previous;

	public BurgerGame(BurgerHelper helper) {
		this.helper = helper;
	}

	public BurgerHelper getHelper() {
		return helper;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		BurgerState.load();
		BurgerState.isAdFree();
		setScreen(new IslandScreen(this));
	}

	@Override
	public void setScreen(Screen screen) {
		// back() also comes through here, so calling it twice swaps between the same two screens.
		previous = getScreen();
		super.setScreen(screen);
		// This runs after super.setScreen, so the old screen's hide, and the new screen's show and
		// resize, have already been called.
		if (screen instanceof Scene) {
			((Scene) screen).screenInit(this);
		}
	}

	public void back() {
		setScreen(previous);
	}
}
