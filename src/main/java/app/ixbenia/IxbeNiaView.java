package app.ixbenia;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.json.JsonParser2;

import com.ixtenix.felis.core.config.domain.IxbeNiaConfig;
import com.ixtenix.felis.ixbenia.data.GWReward;

import app.ixbenia.dialog.RewardDialog;

import di.AppConfigHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

/**
 * The game wall: found as a plug-in and loaded once with the activity that shows it. It keeps the
 * wall's config (read from the layout settings asset), the pager of offer pages with its
 * previous/next buttons, and the callbacks the host activity gives it.
 */
public final class IxbeNiaView implements IxbeNiaListener {

    /**
     * The layout settings asset read by {@link #loadConfig()}; an app without it keeps the
     * default config.
     */
    public static final String LAYOUT_SETTINGS_ASSET = "ixbenia/layout_settings.json";

    /**
     * The wall loaded last, or null before any was loaded.
     */
    public static IxbeNiaView instance;

    public Activity activity;
    public IxbeNiaAdCallbacks callbacks;
    public final RewardHandler rewardHandler = new RewardHandler();
    public JsonParser2 jsonParser;
    public IxbeNiaConfig config;

    /**
     * The wall's shown views: its root, the pager of offer pages and the page buttons. Null while
     * the wall is not shown.
     */
    public View rootView;
    public RecyclerView recyclerView;
    public View prevButton;
    public View nextButton;

    /**
     * Passes the rewards the wall grants on to the host's callbacks.
     */
    public static final class RewardHandler {
        public IxbeNiaAdCallbacks callbacks;
        /** Whether the wall has a reward to collect; null counts as none. */
        public Boolean rewardAvailable;
        /** The context the wall's stored state is read from. */
        public Context context;
        /** The reward to collect. */
        public GWReward reward;
        /** The collected-reward dialog once it has been made. */
        public RewardDialog rewardDialog;

        public void grantReward(GWReward reward) {
            // No file shows what granting does beyond the host's onRewardCollect.
        }
    }

    @Override
    public final void load(Object arg) {
        this.activity = (Activity) arg;
        AppConfigHolder component = AppConfigHolder.component;
        if (component != null) {
            this.jsonParser = component.jsonParser();
        }
        instance = this;
    }

    public final Activity hostActivity() {
        return activity;
    }

    /**
     * Reads the layout settings asset into {@link #config}, blocking until it is done.
     */
    public final void loadConfig() {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LayoutSettingsLoader(this, null));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The page the pager shows: its first visible position, or 0 with no pager.
     */
    public final int getCurrentPage() {
        RecyclerView pager = recyclerView;
        if (pager == null) {
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = pager.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return 0;
        }
        return Math.max(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition(), 0);
    }

    /**
     * Takes the wall off the screen; with notify the host hears that it closed.
     */
    public final void dismissIxbeNia(boolean notify) {
        View root = rootView;
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        rootView = null;
        recyclerView = null;
        prevButton = null;
        nextButton = null;
        IxbeNiaAdCallbacks adCallbacks = callbacks;
        if (notify && adCallbacks != null) {
            adCallbacks.onIxbeNiaClose();
        }
    }

    /**
     * The layout settings asset as text, or null when the wall has no activity or the asset is
     * missing or unreadable.
     */
    public static String _access$getJsonDataFromAsset(IxbeNiaView view) {
        Activity host = view.activity;
        if (host == null) {
            return null;
        }
        try (InputStream input = host.getAssets().open(LAYOUT_SETTINGS_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
