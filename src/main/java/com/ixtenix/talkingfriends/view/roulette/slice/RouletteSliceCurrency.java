/*
 * Currency slice that keeps its prize value and renders it as digit bitmaps in a child
 * O7CustomNumbersView. Inflation wires the digit drawables into that view and shows 9 until
 * setSliceValue replaces it; the value is later read back for the win popup text.
 */
package com.ixtenix.talkingfriends.view.roulette.slice;

import app.roulette.RouletteSliceView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixtenix.talkingfriends.view.roulette.view.O7CustomNumbersView;
import com.ixtenix.talkingginger.R;

/**
 * Used for currency slices in the roulette wheel.
 * Handles setting/getting of the numbers representing the currency.
 *
 */
public class RouletteSliceCurrency extends RouletteSliceView {

    public int currencyIcon;
    public O7CustomNumbersView numbersView;
    /**
     * Stays -1 until setSliceValue is called.
     */
    public int sliceValue = -1;
    /**
     * Indexed by digit: entry 0 draws 0, through entry 9, which draws 9.
     */
    public int[] numbersRIDs = {
            R.drawable.crazy_wheel_roulette_popup_zero,
            R.drawable.crazy_wheel_roulette_popup_one,
            R.drawable.crazy_wheel_roulette_popup_two,
            R.drawable.crazy_wheel_roulette_popup_three,
            R.drawable.crazy_wheel_roulette_popup_four,
            R.drawable.crazy_wheel_roulette_popup_five,
            R.drawable.crazy_wheel_roulette_popup_six,
            R.drawable.crazy_wheel_roulette_popup_seven,
            R.drawable.crazy_wheel_roulette_popup_eight,
            R.drawable.crazy_wheel_roulette_popup_nine
    };

    public RouletteSliceCurrency(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrencyIcon() {
        return currencyIcon;
    }

    public void setCurrencyIcon(int currencyIcon) {
        this.currencyIcon = currencyIcon;
    }

    public int[] getNumbersRIDs() {
        return numbersRIDs;
    }

    /**
     * Changing the array after inflation does not reach numbersView, which keeps the array passed
     * in onFinishInflate.
     */
    public void setNumbersRIDs(int[] numbersRIDs) {
        this.numbersRIDs = numbersRIDs;
    }

    public int getSliceValue() {
        return sliceValue;
    }

    /**
     * Needs onFinishInflate to have run, since numbersView is only assigned there.
     */
    public void setSliceValue(int sliceValue) {
        this.sliceValue = sliceValue;
        numbersView.setNumber(sliceValue);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        numbersView = (O7CustomNumbersView) findViewById(R.id.poligonalSliceNumbersView);
        numbersView.setOrientation(LinearLayout.VERTICAL);
        // The drawable IDs must be set before setNumber, which decodes digit bitmaps from them.
        numbersView.setBitmapNumberRIDs(numbersRIDs);
        numbersView.setNumber(9L);
    }

    @Override
    public final String toString() {
        StringBuffer stringBuff = new StringBuffer();
        stringBuff.append(super.toString() + "\n");
        stringBuff.append("sliceValue = " + sliceValue);
        return stringBuff.toString();
    }
}
