/*
 * Shows modal unlock dialogs for islands 1 and 2 over a full-stage mask. addLock builds each
 * dialog at scale 0, and showLock pops it in with a bouncing scale, so both addLock(1) and
 * addLock(2) must run before showLock or initStage touch the groups. Taps on the mask, the cancel
 * button or the get-money button are forwarded as events to islandStage.unlock. initStage
 * rearranges the island 2 dialog according to the coin total, either greying out the unlock button
 * or arming it with a listener that requests the unlock.
 */
package com.doodlemobile.burger.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.doodlemobile.burger.BurgerConst;
import com.doodlemobile.burger.BurgerState;
import com.doodlemobile.burger.actor.BurgerButton;
import com.doodlemobile.burger.assets.CommAssets;
import com.doodlemobile.burger.screens.Scene;

public class IslandDialogStage extends GameStage {
	
	final IslandStage islandStage;
	Group sushiLockGroup;
	Group cakeLockGroup;
	private BurgerButton cakeUnlock;
	private BurgerButton cakeMoreCoin;
	
	public IslandDialogStage(final IslandStage islandStage, Scene scene, float w, float h, boolean fixedSize, SpriteBatch batch) {
		super(scene, w, h, fixedSize, batch);
		this.islandStage = islandStage;
		// mask is initialized at the bottom of the class, and field initializers run once super
		// returns, so it already exists here; it covers the whole stage, so a tap outside a dialog
		// hides it.
		mask.setBounds(0, 0, w, h);
		mask.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	islandStage.unlock.notifyUIEvent(BurgerConst.HIDE);
            }
        });
		addActor(mask);
		visible = false;
	}
	
	public void addLock(int island) {
		BurgerButton okButton;
		BurgerButton noButton;
		BurgerButton moreButton;
		Group lockGroup = new Group();
		
		// (103, 10) is the layout used when the unlock is affordable; initStage moves this button
		// to (49, 13) when the get-money button has to share the row.
		okButton = new BurgerButton(islandStage.assets.unlock, 20f, true);
		okButton.setPosition(103, 10);
		
		noButton = new BurgerButton(CommAssets.cancel, 20f, false);
		noButton.setScale(0.8f);
		noButton.setPosition(265, 197);
		
		moreButton = new BurgerButton(islandStage.assets.getMoney, 20f, false);
		moreButton.setPosition(199, 10);
		
		Image lockBg;
		// Island 1 selects the sushi dialog, and any other value builds the cake dialog, whose
		// buttons are kept so initStage can rewire them.
		if (1 == island) {
			lockBg = new Image(islandStage.assets.sushidialogue);
			sushiLockGroup = lockGroup;
		} else {
			lockBg = new Image(islandStage.assets.cakedialogue);
			cakeLockGroup = lockGroup;
			cakeUnlock = okButton;
			cakeMoreCoin = moreButton;
		}
		// Scale 0 hides the dialog until showLock scales it to 1, and the centred origin makes it
		// grow from the middle; the position centres it, e.g. a 320 px wide background on an 800
		// px stage gives x = 240.
		lockGroup.setScale(0);
		lockGroup.setOrigin(lockBg.getWidth()/2, lockBg.getHeight()/2);
		lockGroup.setPosition((getWidth() - lockBg.getWidth())/2, (getHeight() - lockBg.getHeight())/2);

		noButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	islandStage.unlock.notifyUIEvent(BurgerConst.HIDE);
            }
        });
		moreButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	islandStage.unlock.notifyUIEvent(BurgerConst.ISLAND_GET_MONEY);
            }
        });
		
		// moreButton is left out of the group here; initStage adds the cake one only when coins
		// are short.
		lockGroup.addActor(lockBg);
		lockGroup.addActor(okButton);
		lockGroup.addActor(noButton);
		
		addActor(lockGroup);
	}
	
	public void showLock(int showIsland) {
		switch (showIsland) {
		case 1:
			sushiLockGroup.clearActions();
			sushiLockGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.bounceOut));
			visible = true;
			break;
		case 2:
			cakeLockGroup.clearActions();
			cakeLockGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.bounceOut));
			visible = true;
			break;
		// An unknown id only prints a message and leaves visible unchanged.
		default:
			System.out.println("Unkown island ID:" + showIsland);
		}
	}
	
	@Override
	public void initStage() {
		// Runs only while island 2 is locked: below 8000 coins the unlock button is greyed,
		// untouchable and shifted left beside get-money; otherwise get-money is removed and the
		// button is restored.
		if ((BurgerState.islandLocked[2]) ) {
			if (BurgerState.totalMoney < 8000) {
				cakeLockGroup.addActor(cakeMoreCoin);
				cakeUnlock.setColor(0.5f, 0.5f, 0.5f, 1);
				cakeUnlock.setTouchable(Touchable.disabled);
				cakeUnlock.setPosition(49, 13);
			} else {
				cakeMoreCoin.remove();
				cakeUnlock.setColor(1, 1, 1, 1);
				cakeUnlock.setTouchable(Touchable.enabled);
				cakeUnlock.setPosition(103, 10);
				// Clearing first keeps repeated initStage calls from stacking listeners, so one
				// tap sends UNLOCK_CANE once, then HIDE.
				cakeUnlock.clearListeners();
				cakeUnlock.addListener(new ClickListener() {
		            @Override
		            public void clicked(InputEvent event, float x, float y) {
		            	Gdx.app.log("Burger", "cake ok");
		            	islandStage.unlock.notifyUIEvent(BurgerConst.UNLOCK_CANE);
		            	islandStage.unlock.notifyUIEvent(BurgerConst.HIDE);
		            }
		        });
			}
		}
	}
	
	private Image mask = new Image(CommAssets.mask);
}
