package billing;

/**
 * Subscription purchase result; the receipt is kept here and not passed to ConfigApi.
 */
public final class SubscriptionPurchase extends ConfigApi {
    public final FrameBuffers receipt;

    public SubscriptionPurchase(Product product, FrameBuffers receipt) {
        super(product, null);
        this.receipt = receipt;
    }

}
