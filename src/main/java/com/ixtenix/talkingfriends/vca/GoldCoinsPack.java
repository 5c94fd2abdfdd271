/*
 * Enumerates the gold-coin packs, each with a short id and a free flag. Free packs use their id
 * unchanged. The five purchasable ones are prefixed with the app's IAP package prefix string
 * resource, and valueFromId reverses that mapping by scanning every constant.
 */
package com.ixtenix.talkingfriends.vca;

import android.content.Context;

import androidx.annotation.Keep;

import com.ixtenix.talkingginger.R;

@Keep
public enum GoldCoinsPack {

    FIRST_INSTALL("firstInstallPack", true),
    DAILY("daily", true),
    DAILY_REMINDER("dailyReminder", true),
    FACEBOOK_LIKE("fbLike", true),
    TWITTER_FOLLOW("twitterFollow", true),
    OFFER("_offer", true),
    CLIP("_clip", true),
    OFFERWALL("freegoldcoins", true),
    WHEEL_OF_FORTUNE("wheelOfFortune", true),

    STACK(".goldcoins.stack", false),
    POUCH(".goldcoins.pouch", false),
    BAG(".goldcoins.bag", false),
    CHEST(".goldcoins.chest", false),
    VAULT(".goldcoins.vault", false);

    private final String id;
    private final boolean free;

    private GoldCoinsPack(String id, boolean free) {
        this.id = id;
        this.free = free;
    }

    /**
     * Compares full ids one by one and returns null for an id that matches no constant. For
     * example, an unrelated store product is reported as null.
     */
    public static GoldCoinsPack valueFromId(Context context, String id) {
        for (GoldCoinsPack goldCoinsPack: GoldCoinsPack.values()) {
            if (goldCoinsPack.getFullId(context).equals(id)) {
                return goldCoinsPack;
            }
        }
        return null;
    }

    /**
     * Get the pack id, prefixed with the app's IAP package prefix for purchasable packs.
     */
    public String getFullId(Context context) {
        // The prefix depends on these five cases, not on the free flag, so a new paid pack needs a
        // case here as well.
        switch (this) {
            case STACK:
            case POUCH:
            case BAG:
            case CHEST:
            case VAULT:
                return context.getString(R.string.app_iapPackagePrefix) + id;
            default:
                return id;
        }
    }

    public String getId() {
        return id;
    }

    public boolean isFree() {
        return free;
    }
}
