/*
 * A scene2d Stage that knows its scene and carries its own visible flag. Scene reads that flag to
 * decide whether to act, draw and route input to this stage.
 */
package com.doodlemobile.burger.stages;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.doodlemobile.burger.screens.Scene;

public class GameStage extends Stage {

	protected final Scene scene;

	public boolean visible;

	public GameStage(Scene scene, float w, float h, boolean fixedSize, SpriteBatch batch) {
		// A fixed size keeps the aspect ratio with letterboxing (FitViewport); otherwise the world
		// is stretched to fill the window.
		super(fixedSize ? new FitViewport(w, h) : new StretchViewport(w, h), batch);
		this.scene = scene;
	}

	public void notifyUIEvent(int uiEvent) {
		scene.notifyUIEvent(uiEvent);
	}

	/**
	 * This does nothing here; subclasses use it to rebuild their content before they are shown.
	 */
	public void initStage() {
	}
}
