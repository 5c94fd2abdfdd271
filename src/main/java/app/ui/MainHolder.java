package app.ui;

import ads.NativeAdListener;

import com.ixtenix.talkingginger.Main;

/**
 * Native ad listener that only keeps a reference to Main.
 */
public final class MainHolder extends NativeAdListener {
    public final Main main;

    public MainHolder(Main main) {
        this.main = main;
    }
}
