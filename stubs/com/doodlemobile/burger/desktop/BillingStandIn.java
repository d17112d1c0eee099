package com.doodlemobile.burger.desktop;

import com.badlogic.gdx.Gdx;
import com.doodlemobile.burger.BurgerHelper;
import com.doodlemobile.burger.BurgerState;

/**
 * Stand-in for the app store's billing service, which the desktop has not:
 * every purchase answers unpaid and credits nothing. Only a test may set it paid.
 */
public class BillingStandIn implements BurgerHelper {

	private boolean paid;

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	@Override
	public void purchase(int index) {
		if (paid) {
			BurgerState.buyMoney(index);
		} else {
			Gdx.app.log("Billing", "purchase " + index + " unpaid: no billing service here");
		}
	}
}
