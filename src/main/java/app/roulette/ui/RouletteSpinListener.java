/*
 * Callback told which slice the roulette rests on once a spin stops.
 */
package app.roulette.ui;

import app.roulette.RouletteSliceView;

public interface RouletteSpinListener
{
    void onItemSelected(RouletteSliceView sliceView);
}
