package app.toothpaste;

import com.ixtenix.talkingginger.toothpaste.ToothPastePack;

import checks.ContinuationUtils;

/**
 * Reward for tooth paste pack.
 *
 * @see ToothPasteRewardHandler
 */
public final class ToothPastePackReward {

	public final ToothPastePack toothPastePack;

	/**
	 * Create reward for tooth paste pack.
	 *
	 * @param toothPastePack non null tooth paste pack.
	 */
	public ToothPastePackReward(final ToothPastePack toothPastePack) {
		// Rejects null up front, so handlers can switch on the pack directly.
		ContinuationUtils.checkNotNull(toothPastePack, "toothPastePack must not be null");
		this.toothPastePack = toothPastePack;
	}

	@Override
	public String toString() {
		return "ToothPastePackReward [toothPastePack=" + toothPastePack + "]";
	}
}
