package rewards;

import android.graphics.Bitmap;

public final class GoldCoinsOfferReward {

    public final String id;
    public final int amount;

    /**
     * The bitmap is not stored. id holds the offer provider id and amount holds the amount.
     */
    public GoldCoinsOfferReward(String offerProviderId, int amount, Bitmap bitmap) {
        this.id = offerProviderId;
        this.amount = amount;
    }

    @Override
    public final String toString() {
        return new StringBuilder("GoldCoinsOfferReward [offerProviderId=").append(this.id).append(", amount=").append(this.amount).append("]").toString();
    }
}
