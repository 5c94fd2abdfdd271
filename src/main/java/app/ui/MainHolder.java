package app.ui;

import app.banner.BannerListener;

import com.ixtenix.talkingginger.Main;

/**
 * Banner listener that only keeps a reference to Main.
 */
public final class MainHolder extends BannerListener {
    public final Main main;

    public MainHolder(Main main) {
        this.main = main;
    }
}
