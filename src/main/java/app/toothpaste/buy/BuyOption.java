package app.toothpaste.buy;

import android.net.Uri;

import com.ixtenix.talkingginger.toothpaste.ToothPastePack;

/**
 * One row of the toothpaste shop: the pack it sells, its store price (null for free packs), the
 * toothpaste it gives (null where the pack gives no fixed amount), the page a click opens (the
 * offerwall) and the text shown for the amount.
 */
public final class BuyOption {
    public final String price;
    public final Integer amount;
    public final ToothPastePack kind;
    public final Uri uri;
    public final String amountText;

    public BuyOption(String price, Integer amount, ToothPastePack kind, Uri uri, String amountText) {
        this.price = price;
        this.amount = amount;
        this.kind = kind;
        this.uri = uri;
        this.amountText = amountText;
    }
}
