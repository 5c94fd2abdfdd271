/*
 * Routes purchase results by kind: 0 turns a product purchase into a pack reward for a
 * ToothPasteRewardHandler, while any other value passes every result unchanged to a
 * GoldCoinsPurchaseHelper.
 */
package app.toothpaste;

import billing.ConfigApi;

import billing.ProductPurchase;

import com.ixtenix.talkingfriends.vca.GoldCoinsPurchaseHelper;
import com.ixtenix.talkingginger.toothpaste.ToothPastePack;

/**
 * Handles IAP purchases for tooth paste packs or for the gold coins purchase helper.
 */
public final class PurchaseListener implements billing.PurchaseListener {

    /**
     * Decides which branch onPurchaseResult takes and how target is cast; a mismatched pair fails
     * with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public PurchaseListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPurchaseResult(ConfigApi iapPurchase) {
        switch (kind) {
            case 0: {
                ToothPasteRewardHandler h = (ToothPasteRewardHandler) target;
                // Results that are not ProductPurchase instances are ignored in this branch.
                if (iapPurchase instanceof ProductPurchase) {
                    String productId = iapPurchase.product.getId();
                    ToothPastePack toothPastePack = ToothPastePack.valueFromId(productId);

                    // A product id unknown to valueFromId gives null and is ignored.
                    if (toothPastePack != null) {
                        switch (toothPastePack) {
                            // INFINITY and UNLOCK are skipped here; every other pack becomes a
                            // ToothPastePackReward, which handlePackReward may grant now or queue.
                            case INFINITY:
                            case UNLOCK: {
                                break;
                            }
                            default: {
                                h.handlePackReward(
                                        new ToothPastePackReward(toothPastePack));
                                break;
                            }
                        }
                    }
                }
                break;
            }
            default: {
                GoldCoinsPurchaseHelper o = (GoldCoinsPurchaseHelper) target;
                o.onPurchase(iapPurchase);
                break;
            }
        }
    }
}
