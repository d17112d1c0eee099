/*
 * An image button whose touch area can reach past its edges, and which draws itself at 90% scale
 * while any of its ClickListeners is pressed.
 */
package com.doodlemobile.burger.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class BurgerButton extends Image {

	private final float touchPad;
	private final boolean shrink;

	public BurgerButton(TextureRegion region, boolean shrink) {
		this(region, 0, shrink);
	}

	/** touchPad widens the touch area on each side; shrink makes the button smaller while pressed. */
	public BurgerButton(TextureRegion region, float touchPad, boolean shrink) {
		super(region);
		this.touchPad = touchPad;
		this.shrink = shrink;
		// The origin is centred so the pressed shrink pulls in toward the middle rather than
		// toward the bottom-left corner.
		setOrigin(Align.center);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// && binds tighter than ||, so an invisible button is never hit. A button that is not
		// enabled for touch is missed only when the caller asks for touchable actors.
		if (touchable && getTouchable() != Touchable.enabled || !isVisible()) {
			return null;
		}
		// For example, a 100x50 button with touchPad 10 accepts x from -10 up to (but not
		// including) 110, and y from -10 up to 60.
		return x >= -touchPad && x < getWidth() + touchPad && y >= -touchPad
				&& y < getHeight() + touchPad ? this : null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		boolean down = shrink && isPressed();
		if (down) {
			// The scale is reduced only around super.draw and then put back, so hit tests and
			// layout always see the unpressed size.
			setScale(getScaleX() * 0.9f, getScaleY() * 0.9f);
		}
		super.draw(batch, parentAlpha);
		if (down) {
			setScale(getScaleX() / 0.9f, getScaleY() / 0.9f);
		}
	}

	private boolean isPressed() {
		for (EventListener listener : getListeners()) {
			if (listener instanceof ClickListener && ((ClickListener) listener).isPressed()) {
				return true;
			}
		}
		return false;
	}
}
