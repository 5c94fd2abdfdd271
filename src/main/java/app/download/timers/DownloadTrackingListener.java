/*
 * Watches a Media3 DownloadManager and drives a RetryCountDownTimer from download state changes.
 * The constructor registers this object as a listener. A download entering state 2 starts a new
 * timer, and states 0, 1, 3, 4, 5 and 7 cancel the current one. The timer is the only state shared
 * between callbacks, and the other listener methods defer to the interface defaults.
 */
package app.download.timers;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.Requirements;

import com.google.common.collect.ImmutableList;

public final class DownloadTrackingListener implements DownloadManager.Listener {
    public final DataSource.Factory dataSourceFactory;
    public RetryCountDownTimer retryTimer;

    static {
        ImmutableList.of(2, 1);
    }

    public DownloadTrackingListener(DefaultRenderersFactory defaultRenderersFactory, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        this.dataSourceFactory = dataSourceFactory;
        // Registering in the constructor means events arrive as soon as the listener is built;
        // nothing in this class removes it again.
        downloadManager.addListener(this);
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exc) {
        int state = download.state;
        // In Media3 terms, queued (0) and stopped (1) fall straight to the cancel at the end, as
        // do failed (4), removing (5) and restarting (7). Downloading (2) starts a timer,
        // completed (3) cancels it, and any other value returns untouched.
        if (state != 0 && state != 1) {
            if (state == 2) {
                // Long.MAX_VALUE makes the countdown effectively endless, with a tick every 500
                // ms. The field then refers only to this newest timer.
                RetryCountDownTimer timer = new RetryCountDownTimer(Long.MAX_VALUE, 500L);
                this.retryTimer = timer;
                timer.start();
                return;
            }
            if (state == 3) {
                String id = download.request.id;
                // The field is null until some download has reached state 2 while this listener
                // was registered.
                if (this.retryTimer != null) {
                    this.retryTimer.cancel();
                }
                return;
            }
            if (state != 4 && state != 5 && state != 7) {
                return;
            }
        }
        RetryCountDownTimer retryCountDownTimer = this.retryTimer;
        if (retryCountDownTimer != null) {
            retryCountDownTimer.cancel();
        }
    }

    /**
     * This and the remaining callbacks add nothing to the DownloadManager.Listener defaults.
     */
    @Override
    public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        DownloadManager.Listener.super.onDownloadRemoved(downloadManager, download);
    }

    @Override
    public final void onDownloadsPausedChanged(DownloadManager downloadManager, boolean z) {
        DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, z);
    }

    @Override
    public final void onIdle(DownloadManager downloadManager) {
        DownloadManager.Listener.super.onIdle(downloadManager);
    }

    @Override
    public final void onInitialized(DownloadManager downloadManager) {
        DownloadManager.Listener.super.onInitialized(downloadManager);
    }

    @Override
    public final void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int i) {
        DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, i);
    }

    @Override
    public final void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean z) {
        DownloadManager.Listener.super.onWaitingForRequirementsChanged(downloadManager, z);
    }
}
