/*
 * Listener action that hands one product event to a PurchaseListener, with callbackType choosing
 * the event class. Type 0 gives a ProductEvent, 1 a ProductStateEvent, 2 a ProductChangeEvent, and
 * any other value an InAppProductEvent. Each call passes null as the event's second argument and
 * returns Unit.
 */
package app.billing2;

import billing.InAppProductEvent;
import billing.Product;
import billing.ProductChangeEvent;
import billing.ProductEvent;
import billing.ProductStateEvent;
import billing.PurchaseListener;
import com.ixtenix.felis.billing.core.domain.InAppProductDetails;
import purchase.PurchaseEvent;

public final class ProductCallback
implements kotlin.jvm.functions.Function1 {
    /**
     * Values other than 0, 1 and 2 take the default branch.
     */
    public final int callbackType;
    public final Product product;

    public ProductCallback(Product product, PurchaseEvent event, int callbackType) {
        this.callbackType = callbackType;
        this.product = product;
    }

    public ProductCallback(Product product, PurchaseEvent event, boolean flag, int callbackType) {
        this.callbackType = callbackType;
        this.product = product;
    }

    /**
     * For every callbackType the argument must be a PurchaseListener, and anything else fails the
     * cast.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.callbackType) {
            default: {
                PurchaseListener purchaseListener = (PurchaseListener) object;
                Nd.s.f(purchaseListener, "it");
                // The default branch casts the product to InAppProductDetails. A ProductCallback
                // of any other type value built with a plain Product therefore throws
                // ClassCastException here.
                InAppProductDetails inAppProductDetails = (InAppProductDetails) this.product;
                purchaseListener.onPurchaseResult(new InAppProductEvent(inAppProductDetails, null));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                PurchaseListener purchaseListener = (PurchaseListener) object;
                Nd.s.f(purchaseListener, "it");
                Product product = this.product;
                Nd.s.f(product, "product");
                purchaseListener.onPurchaseResult(new ProductStateEvent(product, null));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                PurchaseListener purchaseListener = (PurchaseListener) object;
                Nd.s.f(purchaseListener, "it");
                Product product = this.product;
                purchaseListener.onPurchaseResult(new ProductChangeEvent(product, null));
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                PurchaseListener purchaseListener = (PurchaseListener) object;
                Nd.s.f(purchaseListener, "it");
                Product product = this.product;
                purchaseListener.onPurchaseResult(new ProductEvent(product, null));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
