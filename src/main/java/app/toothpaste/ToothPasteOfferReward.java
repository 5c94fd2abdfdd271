/*
 * Immutable value holding an offer provider id, a paste amount and whether to show the reward
 * bubble; handleOfferReward ignores amounts of zero or less and grants under the provider id.
 */
package app.toothpaste;

/**
 * Reward from an offer provider.
 *
 * @see ToothPasteRewardHandler
 */
public final class ToothPasteOfferReward {

	public final String offerProviderId;
	public final int amount;
	public final boolean showBubble;

	public ToothPasteOfferReward(final String offerProviderId,
	                             final int amount,
	                             final boolean showBubble) {
		this.offerProviderId = offerProviderId;
		this.amount = amount;
		this.showBubble = showBubble;
	}

	@Override
	public String toString() {
		return "ToothPasteOfferReward [offerProviderId=" + offerProviderId + ", amount="
				+ amount + ", showBubble=" + showBubble + "]";
	}
}
