/*
 * Runnable bound to one PreCacheHelper.ReleasableExecutorSupplier that, when run, hands it to
 * ReleasableExecutorSupplier.b if the constructor's int is 0 and to ReleasableExecutorSupplier.a
 * otherwise.
 */
package androidx.media3.exoplayer.source.preload;

public final class o implements Runnable {
    public final int c;

    public final PreCacheHelper.ReleasableExecutorSupplier d;

    public o(PreCacheHelper.ReleasableExecutorSupplier releasableExecutorSupplier, int i) {
        this.c = i;
        this.d = releasableExecutorSupplier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                PreCacheHelper.ReleasableExecutorSupplier.b(this.d);
                break;
            default:
                PreCacheHelper.ReleasableExecutorSupplier.a(this.d);
                break;
        }
    }
}
