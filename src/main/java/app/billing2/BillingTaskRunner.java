/*
 * Runnable that carries one deferred action and up to four untyped arguments, with taskType
 * choosing how they are cast and used. Kind 0 tells a PurchaseNotifier's listeners about a
 * completed purchase. Kind 1 hands a prepared ad to its AdProvider under the provider's lock. Kind
 * 3 moves a WorkManager job onto a fresh schedule, and kind 4 fills in and starts a video share
 * intent. Every other taskType, 2 included, updates a CanvasSurfaceBase, and a taskType paired
 * with the wrong arguments fails with ClassCastException when run.
 */
package app.billing2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Html;

import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import ads.mediation.ProcessorRequestInfo;
import ads.show.AdShowRequest;
import ads.verify.AsyncTaskQueue;
import app.adprovider.AdProvider;
import app.coroutines.SynchronizedListsKt;
import app.news.CanvasSurfaceBase;
import app.sharing.VideoSharePanel;
import billing.PurchaseListener;
import listeners.ListenerAction;
import purchase.PurchaseEvent;
import eventcore.SpinConfigs;

import com.ixtenix.felis.billing.core.database.Purchase;
import com.ixtenix.felis.billing.core.domain.InAppProductDetails;
import com.ixtenix.talkingfriends.gui.view.sharinglist.SharingListObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.Lock;

public final class BillingTaskRunner
implements Runnable {
    /**
     * Picks the switch branch in run, so the four arguments must have the types that branch casts
     * them to.
     */
    public final int taskType;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public BillingTaskRunner(Object target, Object arg1, Object arg2, Object arg3, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        Object arg1 = this.arg1;
        Object target = this.target;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        // taskType selects which deferred action runs. Kind 2, a copy of media3's own audio-track
        // release lambda, is dropped: the library runs its own and nothing here posts it.
        switch (this.taskType) {
            case 0: {
                PurchaseNotifier purchaseNotifier = (PurchaseNotifier) target;
                Nd.s.f(purchaseNotifier, "this$0");
                InAppProductDetails inAppProductDetails = (InAppProductDetails) arg1;
                Purchase purchase = (Purchase) arg2;
                PurchaseEvent purchaseEvent = (PurchaseEvent) arg3;
                ArrayList<PurchaseListener> arrayList = purchaseNotifier.completedRuns;
                // Listeners hear two events in order, each in its own pass over completedRuns:
                // first the product event through ListenerAction kind 5, then the full purchase
                // through PurchaseCallback kind 0.
                SynchronizedListsKt.forEachSynchronized(arrayList, new ListenerAction(5, inAppProductDetails, purchaseEvent));
                SynchronizedListsKt.forEachSynchronized(arrayList, new PurchaseCallback(inAppProductDetails, purchase, 0));
                return;
            }
            case 1: {
                ProcessorRequestInfo adResponse = (ProcessorRequestInfo) arg3;
                AdShowRequest showRequest = (AdShowRequest) target;
                ((Semaphore) arg1).release();
                AdProvider adProvider = (AdProvider) showRequest.provider;
                Activity activity = (Activity) arg2;
                Nd.s.f(activity, "activity");
                ((AsyncTaskQueue) adProvider.taskExecutor).assertMainThread();
                Lock lock = (Lock) adProvider.stateLock.getValue();
                // Setting the request, setting the response and calling showAd all happen under
                // one hold of stateLock, and finally releases the lock even when showAd throws.
                lock.lock();
                try {
                    adProvider.adState.showRequest = showRequest;
                    adProvider.adResponse = adResponse;
                    adProvider.showAd(activity);
                }
                finally {
                    lock.unlock();
                }
                return;
            }
            case 3: {
                String string = Schedulers.GCM_SCHEDULER;
                List list = (List) target;
                for (Scheduler scheduler : (List<Scheduler>) list) {
                    // Every scheduler in the list cancels this work spec id before the same list
                    // is handed to Schedulers.schedule with the configuration and database.
                    scheduler.cancel(((WorkGenerationalId) arg1).getWorkSpecId());
                }
                Schedulers.schedule((Configuration) arg2, (WorkDatabase) arg3, (List<Scheduler>) list);
                return;
            }
            case 4: {
                VideoSharePanel panel = (VideoSharePanel) target;
                String platform = (String) arg1;
                String message = (String) arg2;
                ResolveInfo resolveInfo = (ResolveInfo) arg3;
                // For example, platform GMAIL sets isMail, so the text extra below is the
                // HTML-parsed message, while SMS or any other name keeps it plain. A null platform
                // throws here.
                boolean isMail = platform.equals("MAIL") || platform.equals("GMAIL");
                File file = new File(panel.videoFilePath);
                Activity activity = panel.activity;
                // getUriForFile throws IllegalArgumentException if no provider matches this
                // authority or if videoFilePath lies outside the provider's configured paths.
                panel.videoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".o7funnetwork.fileprovider", file);
                panel.shareIntent.putExtra("android.intent.extra.STREAM", panel.videoUri);
                Intent intent = panel.shareIntent;
                CharSequence charSequence = isMail ? Html.fromHtml(message) : message;
                intent.putExtra("android.intent.extra.TEXT", charSequence);
                // sms_body always gets the raw message string, whatever the platform.
                panel.shareIntent.putExtra("sms_body", message);
                // Naming the exact activity from resolveInfo sends the intent straight to that
                // app, and the read flag lets it open the content URI placed in the stream extra.
                panel.shareIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                panel.shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // This callback runs before startActivity. A platform missing from the dictionary
                // passes null.
                panel.mainActivity.onShareRecordedVideoCallback((String) SharingListObject.getSharingPlatformsDictionary().get(platform));
                activity.startActivity(panel.shareIntent);
                return;
            }
        }
        // Any taskType other than 0, 1, 3 or 4 ends here.
        CanvasSurfaceBase surface = (CanvasSurfaceBase) target;
        SpinConfigs spinConfigs = (SpinConfigs) arg3;
        Set set = (Set) arg2;
        Enum enumValue = (Enum) arg1;
        surface.update(enumValue, set, spinConfigs);
    }
}
