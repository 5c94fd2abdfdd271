package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import billing.flow.BillingViewModel;

import kotlin.collections.CollectionsKt;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import loading.Loadable;
import products.ProductImpl;

import com.ixtenix.felis.billing.api.InAppProduct;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton facade that forwards every call to the one BillingService chosen by load. Until load
 * sets delegate, void calls do nothing and isPaidUser and launchPurchase return false.
 */
public final class BillingManager implements BillingService {

    public static final BillingManager INSTANCE = new BillingManager();

    public static BillingService delegate;

    public static boolean isInitialized() {
        return delegate != null;
    }

    /** Whether billing can be used: a service has been loaded. */
    public static boolean isAvailable() {
        return isInitialized();
    }

    /**
     * isInitialized in the form the Kotlin callers read it from the facade they hold
     * (felisBilling.isInitialized).
     */
    public boolean getIsInitialized() {
        return isInitialized();
    }

    /**
     * Launches the purchase of the game's product of that id (one of the activity's obtainIAPs)
     * through the given billing; false when the game sells no such product or the purchase did not
     * start.
     */
    public static boolean purchase(FriendsBaseActivity activity, BillingService billing, String productId) {
        for (Product product : activity.obtainIAPs()) {
            if (product.getId().equals(productId)) {
                return billing.launchPurchase(activity, product, null);
            }
        }
        return false;
    }

    @Override
    public boolean isPaidUser() {
        // Reads the field once so the null check and the call use the same instance even if
        // delegate is reassigned meanwhile.
        BillingService d = delegate;
        return d != null && d.isPaidUser();
    }

    @Override
    public void addPurchaseListener(@NotNull PurchaseListener listener) {
        BillingService d = delegate;
        if (d != null) d.addPurchaseListener(listener);
    }

    @Override
    public void startRestore(@NotNull Activity activity, String payload) {
        BillingService d = delegate;
        if (d != null) d.startRestore(activity, payload);
    }

    @Override
    public void addProductListListener(@NotNull ProductListListener listener) {
        BillingService d = delegate;
        if (d != null) d.addProductListListener(listener);
    }

    @Override
    public boolean launchPurchase(@NotNull Activity activity, @NotNull Product product, String extra) {
        BillingService d = delegate;
        return d != null && d.launchPurchase(activity, product, extra);
    }

    @Override
    public void addPaidUserListener(@NotNull PaidUserListener listener) {
        BillingService d = delegate;
        if (d != null) d.addPaidUserListener(listener);
    }

    @Override
    public void removePurchaseListener(@NotNull PurchaseListener listener) {
        BillingService d = delegate;
        if (d != null) d.removePurchaseListener(listener);
    }

    @Override
    public void removeProductListListener(@NotNull ProductListListener listener) {
        BillingService d = delegate;
        if (d != null) d.removeProductListListener(listener);
    }

    @Override
    public void setActivity(@NotNull FriendsBaseActivity activity) {
        BillingService d = delegate;
        if (d != null) d.setActivity(activity);
    }

    @Override
    public void load(@NotNull Context context) {
        // Services are loaded with the application context, never the caller's context.
        Context appContext = context.getApplicationContext();

        Iterator it;
        try {
            // The candidate list is fixed to one BillingViewModel. A failure while building it is
            // rethrown as ServiceConfigurationError, matching what ServiceLoader reports.
            it = Arrays.asList(new BillingService[]{new BillingViewModel()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }

        ArrayList loaded = com.vivo.ad.nativead.i.k(it, "iterator(...)");
        // Each service is loaded before it is counted, so a load failure propagates and leaves
        // delegate unchanged.
        while (it.hasNext()) {
            Loadable svc = (Loadable) it.next();
            svc.load(appContext);
            loaded.add(svc);
        }

        // More than one implementation is a configuration error. None leaves delegate null, so
        // every forwarded call becomes a no-op.
        if (loaded.size() > 1) {
            throw new IllegalStateException(
                    "Multiple implementations available when expecting only one for: '"
                            + BillingService.class.getName() + "'");
        }

        delegate = (BillingService) CollectionsKt.firstOrNull(loaded);
    }

    @Override
    public void loadProducts(@NotNull List<Product> products) {
        BillingService d = delegate;
        if (d != null) d.loadProducts(products);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BillingService d = delegate;
        if (d != null) d.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void consume(@NotNull Product product) {
        BillingService d = delegate;
        if (d != null) d.consume(product);
    }

    @Override
    public void handleIntent(Intent intent) {
        BillingService d = delegate;
        if (d != null) d.handleIntent(intent);
    }

    /**
     * Told of each product the game's purchase listener sees bought: the game has granted it, so
     * billing records the delivery (consume marks the purchase confirmed by the consumer, which
     * leads to the store's confirmation). Consuming reads only the product's id.
     */
    public void onProductPurchased(String productId) {
        consume(new ProductImpl(productId, InAppProduct.InAppProductType.Consumable));
    }

    @Override
    public void removePaidUserListener(@NotNull PaidUserListener listener) {
        BillingService d = delegate;
        if (d != null) d.removePaidUserListener(listener);
    }
}
