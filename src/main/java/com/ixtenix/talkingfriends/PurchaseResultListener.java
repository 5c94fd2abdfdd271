/*
 * Purchase listener that hands every result to the game, then adjusts the banner by result type.
 */
package com.ixtenix.talkingfriends;

import billing.ProductPurchase;
import billing.PurchaseListener;
import billing.ConfigApi;

import app.coroutines.RegionCheckKt;

public final class PurchaseResultListener implements PurchaseListener {

    public final FriendsBaseActivity game;

    public PurchaseResultListener(FriendsBaseActivity friendsBaseActivity) {
        this.game = friendsBaseActivity;
    }

    @Override
    public final void onPurchaseResult(ConfigApi purchaseResult) {
        FriendsBaseActivity friendsBaseActivity = this.game;
        friendsBaseActivity.onPurchase(purchaseResult);
        if (purchaseResult instanceof ProductPurchase) {
            // A product purchase hides the banner outside the China general region and reports the
            // product id to billing; any other result shows the banner.
            if (!RegionCheckKt.isChinaGeneral(friendsBaseActivity)) {
                friendsBaseActivity.bannerAd.hideBanner();
            }
            friendsBaseActivity.felisBilling.onProductPurchased(purchaseResult.productId);
            return;
        }
        friendsBaseActivity.bannerAd.showBanner();
    }

}
