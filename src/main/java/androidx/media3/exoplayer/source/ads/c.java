/*
 * Runnable that, when run, hands its stored AdsMediaSource and ComponentListener to one of two
 * static AdsMediaSource methods; the int given to the constructor decides which, with 0 selecting
 * AdsMediaSource.b and any other value selecting AdsMediaSource.e.
 */
package androidx.media3.exoplayer.source.ads;

public final class c implements Runnable {
    public final int c;

    public final AdsMediaSource d;

    public final AdsMediaSource.ComponentListener e;

    public c(AdsMediaSource adsMediaSource, AdsMediaSource.ComponentListener componentListener, int i) {
        this.c = i;
        this.d = adsMediaSource;
        this.e = componentListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                AdsMediaSource.b(this.d, this.e);
                break;
            default:
                AdsMediaSource.e(this.d, this.e);
                break;
        }
    }
}
