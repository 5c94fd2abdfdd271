/*
 * Click handler for a video offer card. Offline taps show the holder's shared no-connection
 * dialog. Online taps log a native click, then either launch the advertised app if it is
 * installed, or show a progress dialog and post a z0_2 task to a short-lived background thread;
 * the task gets the offer, context, event listener and dialog.
 */
package app.ixbenia.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.View;

import com.bugsnag.android.z0_2;
import com.ixtenix.felis.ixbenia.data.GWOfferData;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventSink;
import app.analytics.SyncResult;
import app.dialog.ConfirmDialog;
import app.ixbenia.IxbeNiaAdCallbacks;
import app.ixbenia.host.DialogHost;
import app.holder.DisplayUtils;
import app.reflect.GlErrorChecker;
import felis.di.ServiceLocator;

public final class OfferClickListener implements View.OnClickListener {
    public final IxbeNiaVideoViewHolder holder;
    public final GWOfferData offerData;

    public OfferClickListener(IxbeNiaVideoViewHolder holder, GWOfferData offerData) {
        this.holder = holder;
        this.offerData = offerData;
    }

    @Override
    public final void onClick(View view) {
        if (!DisplayUtils.isOnline(this.holder.itemView.getContext())) {
            // The holder's callbacks field is the DialogHost; its dialog is created on first use
            // and reused.
            DialogHost host = this.holder.callbacks;
            if (host.noConnectionDialog == null) {
                host.noConnectionDialog = new ConfirmDialog(host.context, 0);
            }
            host.noConnectionDialog.show();
        } else {
            ((AnalyticsEventSink) ServiceLocator.getAnalytics()).logEvent(new AnalyticsEvent("native", offerData.getAppId(), offerData.getRowIdx(), offerData.getColIdx(), offerData.getType().getName(), offerData.prepareItemConf()));
            Context context = this.holder.itemView.getContext();
            IxbeNiaAdCallbacks eventListener = this.holder.eventListener;

            offerData.getAppId();

            // A new background-priority thread is started on every online click and used for at
            // most one posted task.
            HandlerThread handlerThread = new HandlerThread("AdvertiserWorker", Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());

            // The progress dialog is shown unless the installed app is launched
            boolean showDialog = true;
            if (GlErrorChecker.isPackageInstalled(context, offerData.getAppId())) {
                try {
                    String packageName = offerData.getAppId();
                    // Cleared before the launch attempt, so even a failed launch shows no progress
                    // dialog.
                    showDialog = false;
                    try {
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    } catch (Exception e) {
                        // No-op
                    }
                } catch (ActivityNotFoundException e) {
                    offerData.getAppId();
                }
            }
            if (showDialog) {
                ConfirmDialog confirmDialog = new ConfirmDialog(context, 1);
                confirmDialog.show();
                handler.postDelayed(new z0_2(this.offerData, context, eventListener, confirmDialog), 0L);
            }
            // quitSafely still delivers messages that are already due, so the zero-delay task runs
            // before the looper stops. When nothing was posted, the thread simply ends.
            handlerThread.quitSafely();
            ((AnalyticsEventSink) ServiceLocator.getAnalytics()).logEvent(new SyncResult("CP"));
        }
    }
}
