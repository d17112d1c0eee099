/*
 * Hosts one StoreStage as the screen's only stage and keeps its coin label current by asking the
 * stage to refresh on show, resume, init and every update tick. Events 0 and 2002 leave the store:
 * the game goes back to the previous screen and BurgerState is then saved.
 */
package com.doodlemobile.burger.screens;

import com.doodlemobile.burger.BurgerGame;
import com.doodlemobile.burger.BurgerState;
import com.doodlemobile.burger.stages.StoreStage;

public class StoreScreen extends Scene {

	private StoreStage storeStage;
	
	public StoreScreen(BurgerGame g) {
		super(g);
		
		storeStage = new StoreStage(this, g, false);
		addStage(storeStage);
		storeStage.visible = true;
	}

	@Override
	public void draw(float deltaTime) {
		super.draw(deltaTime);
	}

	@Override
	public void notifyUIEvent(int uiEvent) {
		switch (uiEvent) {
		// Event 0 is what the stage's cancel button sends to this scene.
		case 0:
		case 2002:
			game.back();
			BurgerState.save();
			break;
		}
	}

	@Override
	public void render(float deltaTime) {
		update(deltaTime);
		draw(deltaTime);
	}

	@Override
	public void resume() {
		storeStage.update();
	}

	@Override
	public void screenInit(BurgerGame game) {
		storeStage.notifyUIEvent(200);
	}

	@Override
	public void show() {
		storeStage.update();
	}

	@Override
	public void update(float deltaTime) {
		storeStage.update();
		super.update(deltaTime);
	}

}
