// Stand-in for JW Player's logo view model: holds the logo's configuration, whose click URL a tap
// on the logo opens.
package com.jwplayer.ui.views;

public class LogoViewModel {
    public final Config config;

    public LogoViewModel(Config config) {
        this.config = config;
    }

    public static final class Config {
        public final String clickUrl;

        public Config(String clickUrl) {
            this.clickUrl = clickUrl;
        }
    }
}
