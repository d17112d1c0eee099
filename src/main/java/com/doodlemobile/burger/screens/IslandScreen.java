/*
 * The island map screen stacks the map stage and then its unlock dialog stage, so the dialog draws
 * on top and takes input whenever it is visible. It turns the dialog's UI events into three
 * actions: hiding the dialog, spending coins on the cake island, or opening a store screen that is
 * kept for reuse.
 */
package com.doodlemobile.burger.screens;

import com.doodlemobile.burger.BurgerConst;
import com.doodlemobile.burger.BurgerGame;
import com.doodlemobile.burger.BurgerState;
import com.doodlemobile.burger.stages.IslandStage;

public class IslandScreen extends Scene {

	private IslandStage islandStage;

	private StoreScreen storeScreen;

	public IslandScreen(BurgerGame g) {
		super(g);

		islandStage = new IslandStage(this, g.batch);
		addStage(islandStage);
		// The order matters: Scene gives input to the last visible stage, so the dialog must come
		// after the map.
		addStage(islandStage.unlock);
		islandStage.visible = true;
	}

	@Override
	public void notifyUIEvent(int uiEvent) {
		switch (uiEvent) {
		case BurgerConst.HIDE:
			islandStage.unlock.visible = false;
			break;
		case BurgerConst.UNLOCK_CANE:
			// The cake island is number 2 and costs 8000 coins; it is saved as unlocked only if
			// the coins were taken. With 9000 coins this leaves 1000.
			if (BurgerState.useMoney(8000)) {
				BurgerState.saveIsland(2);
			}
			break;
		case BurgerConst.ISLAND_GET_MONEY:
			// The store is created once and reused on every later visit.
			if (storeScreen == null) {
				storeScreen = new StoreScreen(game);
			}
			game.setScreen(storeScreen);
			break;
		}
	}

	@Override
	public void screenInit(BurgerGame game) {
		// coins may have changed in the store: the dialog offers unlock or more coins anew
		islandStage.unlock.initStage();
	}
}
