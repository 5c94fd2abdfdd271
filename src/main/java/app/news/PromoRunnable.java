package app.news;

import com.google.android.gms.internal.atv_ads_framework.s0;

/**
 * A promo loader's background step for one request. Kind 0 runs after the loader has built the
 * request's creatives and hands the request back to the loader's handleResponse, which drops it if
 * a newer request has taken its place.
 */
public final class PromoRunnable implements Runnable {
    public final PromoCreativeLoader loader;
    public final s0 request;
    public final int kind;

    public PromoRunnable(PromoCreativeLoader loader, s0 request, int kind) {
        this.loader = loader;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.loader.handleResponse(this.request);
    }
}
