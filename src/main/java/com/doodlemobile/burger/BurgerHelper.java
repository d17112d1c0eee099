package com.doodlemobile.burger;

/** What the game asks of the platform it runs on; the launcher hands it in. */
public interface BurgerHelper {

	/** Buys coin pack index (0..5 of BurgerState.goldValue). */
	public void purchase(int index);
}
