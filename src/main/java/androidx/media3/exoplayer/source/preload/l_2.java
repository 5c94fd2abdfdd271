/*
 * Runnable with a selector and two untyped references. When run, selector 0 casts them to a
 * PreCacheHelper.DownloadCallback and a Consumer for DownloadCallback.b, and any other value casts
 * them to a PreloadMediaSource and a Timeline for PreloadMediaSource.f.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;

public final class l_2 implements Runnable {
    public final int c;

    public final Object d;

    public final Object e;

    public l_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                PreCacheHelper.DownloadCallback.b((PreCacheHelper.DownloadCallback) this.d, (Consumer) this.e);
                break;
            default:
                PreloadMediaSource.f((PreloadMediaSource) this.d, (Timeline) this.e);
                break;
        }
    }
}
