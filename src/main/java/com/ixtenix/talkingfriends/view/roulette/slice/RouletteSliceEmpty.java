package com.ixtenix.talkingfriends.view.roulette.slice;

import app.roulette.RouletteSliceView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Empty slice, used in roulette wheel when there is no win.
 * Doesn't handle anything specific.
 * 
 */
public class RouletteSliceEmpty extends RouletteSliceView {

	/**
	 * A slice of this type makes the action handler show the lose popup instead of a win.
	 */
	public RouletteSliceEmpty(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
