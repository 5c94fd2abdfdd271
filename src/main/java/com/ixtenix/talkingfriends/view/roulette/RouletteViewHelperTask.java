/*
 * Runnable that calls one of three RouletteViewHelper methods chosen by action: 0 loads custom
 * slice icons in the background, 1 starts the roulette.
 */
package com.ixtenix.talkingfriends.view.roulette;

public final class RouletteViewHelperTask implements Runnable {

    public final int action;
    public final RouletteViewHelper helper;

    public RouletteViewHelperTask(RouletteViewHelper helper, int action) {
        this.action = action;
        this.helper = helper;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                helper.loadCustomSliceIconsInBackground();
                return;
            case 1:
                helper.startRoulette();
                return;
            // Every other value, negative ones included, detaches the roulette view.
            default:
                helper.detachRouletteView();
                return;
        }
    }
}
