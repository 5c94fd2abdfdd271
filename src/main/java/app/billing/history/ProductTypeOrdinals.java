/*
 * Table that maps each product type's ordinal to 1, 2 or 3 for Consumable, NonConsumable and
 * Subscription; any other ordinal holds 0.
 */
package app.billing.history;

import com.ixtenix.felis.billing.api.InAppProduct;

public abstract class ProductTypeOrdinals {
    public static final int[] $SwitchMap$com$outfit7$felis$billing$api$InAppProduct$InAppProductType;

    static {
        int[] ordinals = new int[InAppProduct.InAppProductType.values().length];
        try {
            ordinals[InAppProduct.InAppProductType.Consumable.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InAppProduct.InAppProductType.NonConsumable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InAppProduct.InAppProductType.Subscription.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$outfit7$felis$billing$api$InAppProduct$InAppProductType = ordinals;
    }
}
