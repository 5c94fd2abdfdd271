package com.ixtenix.talkingfriends.view.roulette.slice;

import app.roulette.RouletteSliceView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Used for slices in the roulette wheel that contain a numeric prize.
 * Handles setting/getting of this value.
 *
 */
public class RouletteValueSlice extends RouletteSliceView {

    /**
     * Shown in the win popup as "+value " with the configured currency icon, the same way as
     * currency slices.
     */
    public int value;

    public RouletteValueSlice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
