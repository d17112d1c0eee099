/*
 * Builds the 800x480 coin store: a wood frame, background, coin-total label, cancel button and six
 * buy buttons. Each buy button passes its slot 0 to 5 to the game helper's purchase, and cancel
 * sends event 0 to the owning scene. The label caches the total it shows and is refreshed through
 * update, which event 200 also triggers.
 */
package com.doodlemobile.burger.stages;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.doodlemobile.burger.BurgerGame;
import com.doodlemobile.burger.BurgerState;
import com.doodlemobile.burger.actor.BurgerButton;
import com.doodlemobile.burger.assets.Assets;
import com.doodlemobile.burger.assets.CommAssets;
import com.doodlemobile.burger.assets.StoreAssets;
import com.doodlemobile.burger.screens.Scene;

public class StoreStage extends GameStage {

	private BurgerButton cancel;
	private Image background;
	private Image wood;
	private Label money;
	private BurgerButton[] buy;
	
	public StoreStage(final Scene scene, BurgerGame g,
			boolean fixedSize) {
		super(scene, 800, 480, fixedSize, g.batch);

		StoreAssets a = new StoreAssets();
		
		cancel = new BurgerButton(CommAssets.cancel, true);
		background = new Image(a.background);
		wood = new Image(CommAssets.wood);

		LabelStyle ls = new LabelStyle(Assets.numFont, Color.WHITE);
		showMoney = BurgerState.totalMoney;
		money = new Label(""+showMoney, ls);
		
		this.addActor(wood);
		this.addActor(background);
		this.addActor(money);
		this.addActor(cancel);
		
		buy = new BurgerButton[6];
		
		for (int i = 0; i < 6; ++i) {
			// A per-iteration copy, so each listener captures its own slot number rather than the
			// loop variable.
			final int index = i; 
			buy[i] = new BurgerButton(a.buy,false);
			buy[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					scene.game.getHelper().purchase(index);
				}
			});
			this.addActor(buy[i]);
		}
		
		// Calls the protected setPosition below, which lays out the children rather than moving
		// the stage; 800x480 sizes the wood frame.
		this.setPosition(800, 480);
		this.getRoot().clearActions();

		cancel.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				scene.notifyUIEvent(0);
			}
		});

	}

	@Override
	public void notifyUIEvent(int uiEvent) {
		switch (uiEvent) {
		case 200:
			update();
			break;
		}
	}

	protected void setPosition(float w, float h) {
		for (int i = 0; i < 6; ++i) {
			// Two columns 338 px apart and three rows 90 px apart: slot 3 has i%2 = 1 and i/2 = 1,
			// so it sits at (701, 151).
			buy[i].setPosition(363 + (i % 2) * 338, 241 -90 * (i / 2));
		}
		
		money.setPosition(384, 333);
		money.setFontScale(1.3f);
		
		cancel.setPosition(697, 393);
		background.setPosition(0, 0);
		// The wood extends 20 px past every edge, so 800x480 gives an 840x520 frame drawn from
		// (-20, -20).
		wood.setBounds(-20, -20, w+40, h+40);
	}

	private int showMoney;

	public void update() {
		// Comparing with the cached value means the label text is rebuilt only when the total
		// actually changed, not on every frame.
		if (showMoney != BurgerState.totalMoney) {
			showMoney = BurgerState.totalMoney;
			money.setText(""+showMoney);
		}
	}

}
