/*
 * Runnable that, when run, passes its stored PreCacheHelper.DownloadCallback and Task to
 * PreCacheHelper.DownloadCallback.d when the constructor's int is 0, and to DownloadCallback.g for
 * any other value.
 */
package androidx.media3.exoplayer.source.preload;

public final class m implements Runnable {
    public final int c;

    public final PreCacheHelper.DownloadCallback d;

    public final PreCacheHelper.Task e;

    public m(PreCacheHelper.DownloadCallback downloadCallback, PreCacheHelper.Task task, int i) {
        this.c = i;
        this.d = downloadCallback;
        this.e = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                PreCacheHelper.DownloadCallback.d(this.d, this.e);
                break;
            default:
                PreCacheHelper.DownloadCallback.g(this.d, this.e);
                break;
        }
    }
}
