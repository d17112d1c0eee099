/*
 * Base of the game's screens. It keeps an ordered list of stages; each frame it first acts every
 * visible stage, then draws them in the same order over a cleared background. Subclasses react
 * through notifyUIEvent, which stages forward to, and screenInit, which BurgerGame calls after
 * making the scene current.
 */
package com.doodlemobile.burger.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.doodlemobile.burger.BurgerGame;
import com.doodlemobile.burger.stages.GameStage;

public abstract class Scene implements Screen {

	public BurgerGame game;

	private final Array<GameStage> stages = new Array<GameStage>();

	public Scene(BurgerGame g) {
		game = g;
	}

	public void addStage(GameStage stage) {
		stages.add(stage);
	}

	/** Acts the visible stages; the topmost visible one takes the input. */
	public void update(float deltaTime) {
		// If no stage is visible, top stays null and the input processor is cleared, so no stage
		// receives touches.
		GameStage top = null;
		for (GameStage stage : stages) {
			if (stage.visible) {
				stage.act(deltaTime);
				top = stage;
			}
		}
		// Input goes to the last visible stage in the order the stages were added. With the map
		// and a visible dialog, that is the dialog.
		Gdx.input.setInputProcessor(top);
	}

	public void draw(float deltaTime) {
		Gdx.gl.glClearColor(0.1f, 0.3f, 0.6f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		for (GameStage stage : stages) {
			if (stage.visible) {
				stage.draw();
			}
		}
	}

	@Override
	public void render(float deltaTime) {
		update(deltaTime);
		draw(deltaTime);
	}

	public void notifyUIEvent(int uiEvent) {
	}

	public void screenInit(BurgerGame game) {
	}

	@Override
	public void resize(int width, int height) {
		for (GameStage stage : stages) {
			// Passing true recentres each stage's camera on its world after a resize.
			stage.getViewport().update(width, height, true);
		}
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
