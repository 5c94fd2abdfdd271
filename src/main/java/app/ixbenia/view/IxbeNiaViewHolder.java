/*
 * Base holder for wall rows: subclasses decide where card views go through addContent and
 * clearContent, and this class handles what a tap on a card does. onItemClicked opens an installed
 * app directly, shows the shared no-connection dialog when offline, and otherwise shows a progress
 * dialog and passes the card to a DispatchRunnable on the background executor. Each branch logs
 * its own analytics event first. animatePress is shared with PressFeedbackListener to spring a
 * pressed view back to full size.
 */
package app.ixbenia.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtenix.felis.core.config.domain.IxbeNiaConfig;
import com.ixtenix.felis.ixbenia.data.GWBaseData;

import app.reflect.GlErrorChecker;
import app.analytics.AnalyticsEventSink;
import app.analytics.AnalyticsEvent;
import app.analytics.SyncResult;
import app.holder.DisplayUtils;
import app.dialog.ConfirmDialog;
import app.dialog.BaseDialog;
import app.dispatch.DispatchRunnable;
import util.BackgroundExecutor;
import felis.di.ServiceLocator;

import app.ixbenia.IxbeNiaAdCallbacks;
import app.ixbenia.IxbeNiaView;
import app.ixbenia.host.DialogHost;
import app.ixbenia.ImpressionTracker;

public abstract class IxbeNiaViewHolder extends ExpandableViewHolder {
    public static final int DEFAULT_FLAG = 0;

    public final IxbeNiaConfig config;
    /**
     * Built once in the constructor from the item view's context, for inflating card views into
     * this row.
     */
    public final LayoutInflater inflater;
    public final IxbeNiaAdCallbacks callback;
    public final DialogHost dialogHost;
    public final ImpressionTracker reporter;

    /**
     * The loaded wall's reward handler, which passes a collected reward on to the host.
     */
    public final IxbeNiaView.RewardHandler getRewardManager() {
        return IxbeNiaView.instance.rewardHandler;
    }

    /**
     * The reward's presenter is the reward handler itself: it holds the context, the reward and the
     * dialog that shows it.
     */
    public final IxbeNiaView.RewardHandler getPresenter() {
        return getRewardManager();
    }

    public abstract View addContent(View view, int i, int i2);

    public abstract void clearContent();

    public IxbeNiaViewHolder(View itemView, IxbeNiaConfig config, IxbeNiaAdCallbacks callback, DialogHost host, ImpressionTracker reporter) {
        super(itemView);
        this.config = config;
        this.callback = callback;
        this.dialogHost = host;
        this.reporter = reporter;
        this.inflater = LayoutInflater.from(itemView.getContext());
    }

    /**
     * Animates scaleX and scaleY back to 1.0 together over i milliseconds. Unless cancelled is
     * true, it also posts an f_2 runnable for the same view to run after the same i milliseconds,
     * when the animation has finished.
     */
    public static void animatePress(View view, int i, boolean cancelled) {
        ObjectAnimator animateUpX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f});
        ObjectAnimator animateUpY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f});
        animateUpX.setDuration(i);
        animateUpY.setDuration(i);
        AnimatorSet animateUp = new AnimatorSet();
        animateUp.play(animateUpX).with(animateUpY);
        animateUp.start();
        if (!cancelled) {
            view.postDelayed(new androidx.core.view.f_2(view, 1), i);
        }
    }

    public final void onItemClicked(GWBaseData cardData) {
        cardData.getAppId();

        // An installed app is launched directly. FLAG_ACTIVITY_NEW_TASK lets startActivity run
        // from the item view's context, which need not be an activity. Any launch failure, such as
        // a null launch intent, is swallowed and the method still returns.
        if (GlErrorChecker.isPackageInstalled(this.itemView.getContext(), cardData.getAppId())) {
            try {
                ((AnalyticsEventSink) ServiceLocator.getAnalytics()).logEvent(new AnalyticsEvent(cardData.getUnitTypeStr(), cardData.getAppId(), cardData.getRowIdx(), cardData.getColIdx(), cardData.getType().getName(), cardData.prepareItemConf()));
                Context context = this.itemView.getContext();
                String packageName = cardData.getAppId();
                try {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Launch failures are ignored
                }
                return;
            } catch (ActivityNotFoundException e) {
                cardData.getAppId();
            }
        }

        if (!DisplayUtils.isOnline(this.itemView.getContext())) {
            DialogHost host = this.dialogHost;
            // The no-connection dialog is created once per DialogHost and reused by later taps.
            if (host.noConnectionDialog == null) {
                host.noConnectionDialog = new ConfirmDialog(host.context, 0);
            }
            host.noConnectionDialog.show();

            ((AnalyticsEventSink) ServiceLocator.getAnalytics()).logEvent(new SyncResult("ixbenia", "dialogue", 0L, null, false, null, cardData.prepareItemConf(), "no-connection", cardData.getAppId(), Long.valueOf(cardData.getRowIdx()), Long.valueOf(cardData.getColIdx()), cardData.getType().getName(), false, 4156, null));
            return;
        }

        ((AnalyticsEventSink) ServiceLocator.getAnalytics()).logEvent(new SyncResult("CP"));

        // ConfirmDialog mode 1 serves as the progress dialog; it is handed to the DispatchRunnable
        // together with the card, and that runnable runs off the main thread.
        BaseDialog progressDialog = new ConfirmDialog(this.itemView.getContext(), 1);
        progressDialog.show();

        DispatchRunnable runnable = new DispatchRunnable(this, 26, cardData, progressDialog);
        BackgroundExecutor.executor.execute(runnable);
    }
}
