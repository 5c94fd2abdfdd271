package common;

import billing.BillingManager;
import billing.BillingService;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

/**
 * Starts the purchase a promo asks for: the game's product of that id, through the given billing
 * (the launch BillingManager.purchase makes).
 */
public final class PopupHelper {
    private PopupHelper() {
    }

    public static boolean show(FriendsBaseActivity activity, BillingService billing, String productId) {
        return BillingManager.purchase(activity, billing, productId);
    }
}
