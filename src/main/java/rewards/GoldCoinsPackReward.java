/*
 * Immutable holder for one GoldCoinsPack; its toString embeds the pack's own toString.
 */
package rewards;

import com.ixtenix.talkingfriends.vca.GoldCoinsPack;

public final class GoldCoinsPackReward {

    public final GoldCoinsPack tag;

    public GoldCoinsPackReward(GoldCoinsPack goldCoinsPack) {
        this.tag = goldCoinsPack;
    }

    @Override
    public final String toString() {
        return "GoldCoinsPackReward [goldCoinsPack=" + this.tag + "]";
    }
}
