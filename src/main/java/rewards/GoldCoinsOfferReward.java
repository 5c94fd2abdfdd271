package rewards;

import android.graphics.Bitmap;

public final class GoldCoinsOfferReward {

    public final String id;
    public final int tag;

    /**
     * The bitmap is not stored. id holds the offer provider id and tag holds the amount.
     */
    public GoldCoinsOfferReward(String offerProviderId, int amount, Bitmap bitmap) {
        this.id = offerProviderId;
        this.tag = amount;
    }

    @Override
    public final String toString() {
        return new StringBuilder("GoldCoinsOfferReward [offerProviderId=").append(this.id).append(", amount=").append(this.tag).append("]").toString();
    }
}
