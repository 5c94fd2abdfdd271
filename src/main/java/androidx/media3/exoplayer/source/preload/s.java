/*
 * Runnable pairing a PreloadMediaSource.PreloadMediaPeriodCallback with a MediaPeriod. When run,
 * it passes both to PreloadMediaPeriodCallback.b if the selector given last to the constructor is
 * 0, and to PreloadMediaPeriodCallback.a for any other value.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaPeriod;

public final class s implements Runnable {
    public final int c;

    public final PreloadMediaSource.PreloadMediaPeriodCallback d;

    public final MediaPeriod e;

    public s(PreloadMediaSource.PreloadMediaPeriodCallback preloadMediaPeriodCallback, MediaPeriod mediaPeriod, int i) {
        this.c = i;
        this.d = preloadMediaPeriodCallback;
        this.e = mediaPeriod;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.b(this.d, this.e);
                break;
            default:
                PreloadMediaSource.PreloadMediaPeriodCallback.a(this.d, this.e);
                break;
        }
    }
}
