/*
 * End-to-end tests of the island map, the unlock dialog and the store, run headless with a mocked
 * GL. Coins are seeded into preferences before create(), and taps are replayed through whatever
 * InputProcessor the last render chose. The assertions check the current screen, the stage taking
 * input, and BurgerState's coins and flags.
 */
package com.doodlemobile.burger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.Test;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.doodlemobile.burger.desktop.BillingStandIn;
import com.doodlemobile.burger.screens.IslandScreen;
import com.doodlemobile.burger.screens.StoreScreen;
import com.doodlemobile.burger.stages.IslandDialogStage;
import com.doodlemobile.burger.stages.IslandStage;

/** Drives the game as a player does: taps (in the 800x480 stage's coordinates) go to the stage that the scene gives the input to. */
public class BurgerGameTest extends GdxTest {

	/**
	 * A point inside the cake button, which sits at (550, 90).
	 */
	static final int CAKE_X = 650, CAKE_Y = 165;
	// the dialog's background (340x260) is centred at (230, 110)
	static final int UNLOCK_X = 393, UNLOCK_Y = 145, GREY_UNLOCK_X = 339, MORE_X = 489, CANCEL_X = 527, CANCEL_Y = 339;
	static final int STORE_CANCEL_X = 729, STORE_CANCEL_Y = 425, BUY1_X = 746, BUY1_Y = 266;

	private BillingStandIn billing = new BillingStandIn();
	private BurgerGame game;
	private InputProcessor input;

	@Before
	public void fakeWindow() {
		// Each create call returns id 1, so SpriteBatch and Texture can be built without a GPU.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenBuffer()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// This writes 1 into the IntBuffer passed third, reporting that compiling and linking
		// succeeded. Otherwise SpriteBatch's default shader would fail to build.
		Answer<Void> ok = a -> {
			a.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		// The 800x480 size matches the stages, so screen and stage units agree; each frame lasts
		// one second.
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 800; }
			public int getHeight() { return 480; }
			public float getDeltaTime() { return 1; }
		};
		// Records the processor that Scene.update sets, so taps can be sent to it.
		Gdx.input = new MockInput() {
			public void setInputProcessor(InputProcessor processor) { input = processor; }
		};
	}

	/**
	 * Coins go into preferences before create(), so the BurgerState.load inside create picks them
	 * up.
	 */
	private void start(int coins) {
		prefs().putInteger("totalMoney", coins);
		prefs().flush();
		game = new BurgerGame(billing);
		game.create();
	}

	/**
	 * The first render makes Scene.update choose the current topmost stage. y is flipped because
	 * touch y grows downward while stage y grows upward. The last render lets assertions on input
	 * see the stage chosen after the click.
	 */
	private void tap(int x, int y) {
		game.render();
		input.touchDown(x, 480 - y, 0, 0);
		input.touchUp(x, 480 - y, 0, 0);
		game.render();
	}

	@Test
	public void startsOnTheIslandMapWithTheSavedState() {
		prefs().putBoolean("isAdFree", true);
		start(123);
		assertTrue(game.getScreen() instanceof IslandScreen);
		assertEquals(123, BurgerState.totalMoney);
		assertTrue(BurgerState.isAdFree);
		game.render();
		assertTrue(input instanceof IslandStage);
	}

	@Test
	public void underTheCakePriceMoreCoinsOpensTheStoreAndCancelComesBack() {
		start(500);
		tap(CAKE_X, CAKE_Y);
		assertTrue(input instanceof IslandDialogStage);
		// 500 coins is below the 8000 price, so the grey unlock spends nothing and the cake island
		// stays locked.
		tap(GREY_UNLOCK_X, UNLOCK_Y);
		assertEquals(500, BurgerState.totalMoney);
		assertTrue(BurgerState.islandLocked[2]);

		tap(MORE_X, UNLOCK_Y);
		assertTrue(game.getScreen() instanceof StoreScreen);
		// 500 + 200 = 700. The check reads preferences, so coins gained in the store must already
		// be saved.
		BurgerState.addScore(200);
		tap(STORE_CANCEL_X, STORE_CANCEL_Y);
		// Cancel in the store returns to the map with the dialog still open, since the next tap
		// closes it.
		assertTrue(game.getScreen() instanceof IslandScreen);
		assertEquals(700, prefs().getInteger("totalMoney"));

		tap(CANCEL_X, CANCEL_Y);
		assertTrue(input instanceof IslandStage);
	}

	@Test
	public void theLockedSushiIslandShowsItsDialog() {
		start(0);
		// The first tap hits the sushi island at (300, 260). The second lands inside the dialog,
		// which must stay open.
		tap(400, 335);
		tap(400, 300);
		assertTrue("a tap on the dialog keeps it open", input instanceof IslandDialogStage);
		tap(CANCEL_X, CANCEL_Y);
		assertTrue(input instanceof IslandStage);
	}

	@Test
	public void unlockSpendsTheCoinsAndKeepsTheCakeIsland() {
		start(9000);
		tap(CAKE_X, CAKE_Y);
		// (20, 20) is outside the dialog's background, on the mask.
		tap(20, 20);
		assertTrue("the mask hides the dialog", input instanceof IslandStage);

		tap(CAKE_X, CAKE_Y);
		tap(UNLOCK_X, UNLOCK_Y);
		assertTrue(input instanceof IslandStage);
		// 9000 - 8000 = 1000. Reloading from preferences shows that both the coins and the unlock
		// were saved.
		assertEquals(1000, BurgerState.totalMoney);
		BurgerState.load();
		assertEquals(1000, BurgerState.totalMoney);
		assertFalse(BurgerState.islandLocked[2]);
		// The island is now unlocked, so tapping it opens no dialog.
		tap(CAKE_X, CAKE_Y);
		assertTrue(input instanceof IslandStage);
	}

	@Test
	public void buyCreditsCoinsOnlyWhenPaid() {
		start(0);
		tap(CAKE_X, CAKE_Y);
		tap(MORE_X, UNLOCK_Y);
		// While billing is unpaid, the first coin pack adds nothing and the ad-free flag stays
		// off.
		tap(BUY1_X, BUY1_Y);
		assertEquals(0, BurgerState.totalMoney);
		assertFalse(BurgerState.isAdFree);

		billing.setPaid(true);
		tap(BUY1_X, BUY1_Y);
		// Once paid, the same tap adds goldValue[1] coins to 0 and also turns on ad-free.
		assertEquals(BurgerState.goldValue[1], BurgerState.totalMoney);
		assertTrue(BurgerState.isAdFree);
	}
}
