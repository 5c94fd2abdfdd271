package app.config;

import java.util.List;

/**
 * The receipt the app's backend hands back: the base URLs it offers for the app's services, or
 * none (null).
 */
public final class ReceiptResponse {
    public List baseUrls;
}
