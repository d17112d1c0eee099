/*
 * Builds three island buttons on an 800x480 stretched stage and creates the dialog stage that
 * holds the lock panels for islands 1 and 2. The dialog is a public field so IslandScreen can add
 * it as its own stage above this one. Each frame, locked islands are drawn dimmed.
 */
package com.doodlemobile.burger.stages;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.doodlemobile.burger.BurgerState;
import com.doodlemobile.burger.actor.BurgerButton;
import com.doodlemobile.burger.assets.IslandAssets;
import com.doodlemobile.burger.screens.Scene;

/** The island map: burger, sushi and cake island; a locked one opens the unlock dialog. */
public class IslandStage extends GameStage {

	public IslandAssets assets = new IslandAssets();

	public IslandDialogStage unlock;

	private BurgerButton[] islands = new BurgerButton[3];

	public IslandStage(Scene scene, SpriteBatch batch) {
		super(scene, 800, 480, false, batch);

		for (int i = 0; i < 3; ++i) {
			final int island = i;
			islands[i] = new BurgerButton(assets.islands[i], true);
			// The islands sit at x 50, 300 and 550; the middle one is raised to y 260 and the
			// other two sit at y 90.
			islands[i].setPosition(50 + 250 * i, i == 1 ? 260 : 90);
			islands[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// A click on an unlocked island does nothing here.
					if (BurgerState.islandLocked[island]) {
						// Both panels are set to scale 0 before showLock is given the tapped
						// island.
						unlock.sushiLockGroup.setScale(0);
						unlock.cakeLockGroup.setScale(0);
						unlock.initStage();
						unlock.showLock(island);
					}
				}
			});
			addActor(islands[i]);
		}

		// unlock is created after the loop, but the listeners read the field only when clicked, so
		// it is set by then.
		unlock = new IslandDialogStage(this, scene, 800, 480, false, batch);
		unlock.addLock(1);
		unlock.addLock(2);
	}

	@Override
	public void act(float delta) {
		for (int i = 0; i < 3; ++i) {
			// Locked islands are drawn at half brightness. The tint is recomputed every frame, so
			// an island brightens as soon as it is unlocked.
			float c = BurgerState.islandLocked[i] ? 0.5f : 1;
			islands[i].setColor(c, c, c, 1);
		}
		super.act(delta);
	}
}
