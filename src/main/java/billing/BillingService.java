/*
 * Contract for a billing backend that is loaded with an Android Context through Loadable and then
 * serves products, purchases, restores and paid-user state. It reports to listeners that callers
 * add and remove in pairs. BillingManager implements it by forwarding each call to the one
 * implementation it loaded.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

import java.util.List;

import loading.Loadable;

import org.jetbrains.annotations.NotNull;

public interface BillingService extends Loadable<Context> {
    void consume(@NotNull Product product);

    void addPaidUserListener(@NotNull PaidUserListener listener);

    void loadProducts(@NotNull List<Product> products);

    void handleIntent(Intent intent);

    boolean isPaidUser();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void addProductListListener(@NotNull ProductListListener listener);

    void removePaidUserListener(@NotNull PaidUserListener listener);

    /**
     * Returns whether the purchase started; BillingManager.purchase hands this value back
     * unchanged.
     */
    boolean launchPurchase(@NotNull Activity activity, @NotNull Product product, String extra);

    void addPurchaseListener(@NotNull PurchaseListener listener);

    void removePurchaseListener(@NotNull PurchaseListener listener);

    void setActivity(@NotNull FriendsBaseActivity activity);

    void removeProductListListener(@NotNull ProductListListener listener);

    void startRestore(@NotNull Activity activity, String payload);
}
