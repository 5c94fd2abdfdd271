/*
 * Holds one GoldCoinsPack. toString always shows receiptData=null and purchaseData=null, because
 * StringBuilder prints a null String as the text null and no such data is stored.
 */
package rewards;

import com.ixtenix.talkingfriends.vca.GoldCoinsPack;

public final class GoldCoinsPackSeizure {

    public final GoldCoinsPack tag;

    public GoldCoinsPackSeizure(GoldCoinsPack goldCoinsPack) {
        this.tag = goldCoinsPack;
    }

    @Override
    public final String toString() {
        return new StringBuilder("GoldCoinsPackSeizure [goldCoinsPack=").append(this.tag).append(", receiptData=").append((String) null).append(", purchaseData=").append((String) null).append("]").toString();
    }
}
