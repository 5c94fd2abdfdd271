/*
 * Supplier holding a Context that, on every get, returns the result of
 * DefaultPreloadManager.Builder.d for selector 0, Builder.b for 1 and Builder.e for any other
 * value, so nothing is computed until get is called.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import com.google.common.base.Supplier;

public final class f_2 implements Supplier {
    public final int c;

    public final Context d;

    public f_2(Context context, int i) {
        this.c = i;
        this.d = context;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.c) {
            case 0:
                return DefaultPreloadManager.Builder.d(this.d);
            case 1:
                return DefaultPreloadManager.Builder.b(this.d);
            default:
                return DefaultPreloadManager.Builder.e(this.d);
        }
    }
}
