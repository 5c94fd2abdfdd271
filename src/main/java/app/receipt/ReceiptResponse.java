package app.receipt;

/**
 * The receipt service's answer for vivo payments: the URL vivo reports paid orders to.
 */
public final class ReceiptResponse {
    public String notifyUrl;
}
