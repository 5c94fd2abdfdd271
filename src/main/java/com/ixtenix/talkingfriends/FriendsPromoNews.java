package com.ixtenix.talkingfriends;

import android.content.SharedPreferences;

import app.game.config.GameConfigLoader;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * State of the promo news: whether news is available (the HUD shows its button then), whether it
 * is being shown (popups and interstitials then wait), and the news item at hand; the
 * interstitial check also reads when it last showed and the auto news' caps.
 */
public final class FriendsPromoNews {
    public final AtomicBoolean newsAvailable = new AtomicBoolean(false);
    public final AtomicBoolean showing = new AtomicBoolean(false);
    public final AtomicReference<Object> currentNews = new AtomicReference<>();
    /** When the news last showed (epoch ms); interstitials wait 15 s after it. */
    public long lastShownTime;
    public final AutoNewsLimits autoNewsLimits = new AutoNewsLimits();

    /**
     * The auto news' caps as the interstitial check reads them: a daily and a per-session count
     * with the preferences holding their limits (autoNewsDailyCap, autoNewsSessionCap, as the game
     * config stores them in GameConfigLoader.prefs), and the session cooldown with
     * autoNewsSessionCooldown. No file shows what counts them.
     */
    public static final class AutoNewsLimits {
        public final Cap dailyCap = new Cap();
        public final Cap sessionCap = new Cap();
        public final Cooldown sessionCooldown = new Cooldown();
    }

    public static final class Cap {
        public int count;

        public SharedPreferences getPreferences() {
            return GameConfigLoader.prefs;
        }
    }

    public static final class Cooldown {
        public boolean isActive;
        public long elapsed;

        public SharedPreferences getPreferences() {
            return GameConfigLoader.prefs;
        }
    }
}
