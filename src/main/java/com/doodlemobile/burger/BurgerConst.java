/*
 * UI event codes that stages pass to their scene's notifyUIEvent.
 */
package com.doodlemobile.burger;

public class BurgerConst {

	public static final int HIDE = 1;

	public static final int ISLAND_GET_MONEY = 2;

	public static final int UNLOCK_CANE = 3;
}
