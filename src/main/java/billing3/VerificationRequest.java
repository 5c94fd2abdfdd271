package billing3;

import com.ixtenix.felis.billing.core.domain.InAppProductDetails;

import purchase.PurchaseEvent;

/**
 * One purchase to verify: the product's details, the purchase, and the store's receipt data.
 * payload and storeData, when set, are JSON objects sent along as they are.
 */
public final class VerificationRequest {
    public final InAppProductDetails productDetails;
    public final PurchaseEvent purchase;
    public final String transactionId;
    public final String receipt;
    public final String signature;
    public final String payload;
    public final String storeData;

    public VerificationRequest(InAppProductDetails productDetails, PurchaseEvent purchase, String transactionId, String receipt, String signature, String payload, String storeData) {
        this.productDetails = productDetails;
        this.purchase = purchase;
        this.transactionId = transactionId;
        this.receipt = receipt;
        this.signature = signature;
        this.payload = payload;
        this.storeData = storeData;
    }
}
