package app.ixbenia;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickHandler;
import app.json.JsonParser2;
import app.reflect.GlErrorChecker;

import com.ixtenix.felis.core.config.domain.IxbeNiaConfig;
import com.ixtenix.felis.core.config.domain.LayoutSetting;
import com.ixtenix.felis.core.config.domain.LayoutUnitType;
import com.ixtenix.felis.core.config.domain.PriorityPlan;
import com.ixtenix.felis.core.config.domain.Offer;
import com.ixtenix.talkingginger.R;
import com.ixtenix.felis.ixbenia.data.GWReward;

import app.ixbenia.dialog.RewardDialog;

import di.AppConfigHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import util.BackgroundExecutor;

/**
 * The game wall: found as a plug-in and loaded once with the activity that shows it. It keeps the
 * wall's config (read from the layout settings asset), the pager of offer pages with its
 * previous/next buttons, and the callbacks the host activity gives it. Its offers come from the
 * game wall server ({@link #fetchOffers()}); {@link #show} puts it over the game, with the loaded
 * native ad in the layout's video unit.
 */
public final class IxbeNiaView implements IxbeNiaListener {

    /**
     * The layout settings asset read by {@link #loadConfig()}; an app without it keeps the
     * default config.
     */
    public static final String LAYOUT_SETTINGS_ASSET = "ixbenia/layout_settings.json";

    /**
     * The wall's offers under the game wall server's address, the setting "ixbenia.url" (this
     * machine when unset; it ends in "/").
     */
    public static final String OFFERS_PATH = "ixbenia/config";

    /** The wall's stored state: the completed offers whose reward was granted. */
    public static final String PREFS = "o7gamewall";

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

        /**
         * Marks the reward's offer as rewarded, so it is not granted again, and tells the host no
         * reward is active; the shown wall drops its collect button.
         */
        public void grantReward(GWReward reward) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("rewarded." + reward.id, true).apply();
            rewardAvailable = false;
            if (callbacks != null) {
                callbacks.onRewardActive(false);
            }
            IxbeNiaView wall = instance;
            if (wall != null && wall.recyclerView != null && wall.recyclerView.getAdapter() != null) {
                wall.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        /**
         * Makes the first completed offer's reward the one to collect: an offer with a reward whose
         * app is now installed and whose reward was not granted yet. The host hears whether a
         * reward is active.
         */
        public void checkCompleted(List<Offer> offers) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            for (Offer offer : offers) {
                if (offer.reward > 0 && !prefs.getBoolean("rewarded." + offer.id, false)
                        && GlErrorChecker.isPackageInstalled(context, offer.appId)) {
                    reward = new GWReward(offer.reward, offer.reward, offer.id, offer.title, "ixbenia", offer.imageUrl, "gc");
                    rewardAvailable = true;
                    if (callbacks != null) {
                        callbacks.onRewardActive(true);
                    }
                    return;
                }
            }
            rewardAvailable = false;
            if (callbacks != null) {
                callbacks.onRewardActive(false);
            }
        }
    }

    @Override
    public final void load(Object arg) {
        this.activity = (Activity) arg;
        rewardHandler.context = activity;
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
     * Reads the layout settings asset into {@link #config}, blocking until it is done, then
     * fetches the wall's offers.
     */
    public final void loadConfig() {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LayoutSettingsLoader(this, null));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        fetchOffers();
    }

    /**
     * Fetches the wall's offers from the game wall server on the background executor. Once they
     * are in, on the main thread, they join {@link #config} and the host hears whether the wall is
     * available (it has offers); a failed fetch leaves the wall unavailable.
     */
    public final void fetchOffers() {
        final String url = System.getProperty("ixbenia.url", "http://localhost/") + OFFERS_PATH;
        BackgroundExecutor.executor.execute(() -> {
            final List<Offer> offers = new ArrayList<>();
            final String[] title = new String[1];
            int[] rows = new int[1];
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    return;
                }
                JSONObject content = new JSONObject(response.body().string());
                title[0] = content.optString("title", null);
                rows[0] = content.optInt("rows");
                JSONArray items = content.optJSONArray("offers");
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    Offer offer = new Offer();
                    offer.id = item.optString("id");
                    offer.appId = item.optString("appId");
                    offer.title = item.optString("title");
                    offer.subtitle = item.optString("subtitle");
                    offer.imageUrl = item.optString("imageUrl", null);
                    offer.actionUrl = item.optString("actionUrl", null);
                    offer.clickUrl = item.optString("clickUrl", null);
                    offer.reward = item.optInt("reward");
                    offers.add(offer);
                }
            } catch (Exception e) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                IxbeNiaConfig current = config;
                config = new IxbeNiaConfig(true, true, true, title[0], null, current != null ? current.layout : null,
                        true, rows[0], offers, null, 0, 0, true);
                if (callbacks != null) {
                    callbacks.onIxbeNiaAvailable(!offers.isEmpty());
                }
            });
        });
    }

    /**
     * Shows the wall over [parent]: its title, the pages of offers with a collect button for a
     * completed offer's reward, the page buttons and the close button. Returns whether it shows;
     * a wall without offers or one already shown does not.
     */
    public final boolean show(ViewGroup parent) {
        IxbeNiaConfig wallConfig = config;
        if (rootView != null || wallConfig == null || wallConfig.offers == null || wallConfig.offers.isEmpty()) {
            return false;
        }
        rewardHandler.checkCompleted(wallConfig.offers);
        View root = LayoutInflater.from(activity).inflate(R.layout.ixbenia_wall, parent, false);
        ((TextView) root.findViewById(R.id.gw_title)).setText(wallConfig.title);
        RecyclerView pager = root.findViewById(R.id.gw_pager);
        pager.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        pager.setAdapter(new IxbeNiaAdapter(this, wallConfig));
        pager.addOnScrollListener(new IxbeNiaScrollListener(this));
        prevButton = root.findViewById(R.id.gw_prev);
        prevButton.setOnClickListener(new ScrollButtonClickListener(pager, this, 0));
        nextButton = root.findViewById(R.id.gw_next);
        nextButton.setOnClickListener(new ScrollButtonClickListener(pager, this, 1));
        root.findViewById(R.id.gw_close).setOnClickListener(new ClickHandler(this, 22));
        parent.addView(root);
        rootView = root;
        recyclerView = pager;
        showNativeAd(root.findViewById(R.id.gw_native_ad), wallConfig);
        return true;
    }

    /**
     * The layout's video unit that a native ad may fill shows the loaded native ad: the host shows
     * it in the unit's view. Without a loaded ad the view stays hidden.
     */
    private void showNativeAd(ViewGroup nativeView, IxbeNiaConfig wallConfig) {
        IxbeNiaAdCallbacks adCallbacks = callbacks;
        if (adCallbacks == null || wallConfig.layout == null || !adCallbacks.isNativeAdValid()) {
            return;
        }
        for (LayoutSetting unit : wallConfig.layout) {
            if (unit.unitType == LayoutUnitType.VIDEO && unit.priorityPlans.contains(PriorityPlan.NATIVE_AD)) {
                Map<Object, Object> views = new HashMap<>();
                views.put(unit.unitType.name(), nativeView);
                adCallbacks.showNativeAdInViews(views, new HashMap<>());
                return;
            }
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
