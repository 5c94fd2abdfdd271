package com.ixtenix.talkingfriends;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * State of the promo news: whether news is available (the HUD shows its button then), whether it
 * is being shown (popups and interstitials then wait), and the news item at hand.
 */
public final class FriendsPromoNews {
    public final AtomicBoolean newsAvailable = new AtomicBoolean(false);
    public final AtomicBoolean showing = new AtomicBoolean(false);
    public final AtomicReference<Object> currentNews = new AtomicReference<>();
}
