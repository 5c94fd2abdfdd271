/*
 * Lookup table from each GoldCoinsPack constant's ordinal to a fixed index from 1 to 11. Switch
 * code can then branch on stable numbers even if the enum's declaration order changes. The array
 * length is the enum's size at runtime, and any entry that is not set stays 0.
 */
package seltero;

import com.ixtenix.talkingfriends.vca.GoldCoinsPack;

/** Maps {@link GoldCoinsPack} constants to switch indices. */
public abstract class GoldCoinsPackSwitchMap {
    public static final int[] $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack = new int[GoldCoinsPack.values().length];

    static {
        // Each assignment sits in its own try. A constant missing from the runtime enum therefore
        // raises NoSuchFieldError for that entry only, the other entries are still filled, and the
        // missing one reads as 0.
        try {
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.STACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.POUCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.BAG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.CHEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.VAULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.FACEBOOK_LIKE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.TWITTER_FOLLOW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.OFFERWALL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.OFFER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.CLIP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // DAILY_REMINDER gets 11. Any enum constant outside these eleven keeps 0 at its
            // ordinal.
            $SwitchMap$com$outfit7$talkingfriends$vca$GoldCoinsPack[GoldCoinsPack.DAILY_REMINDER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
    }
}
