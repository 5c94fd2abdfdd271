/*
 * Handles clicks, opens, closes and creative shows for a promo manager. It logs each as a
 * "promo-main" analytics event tagged with the tracker's promo id and a 1/0 isActive value.
 * manager and promoType must be set before any handler runs. mode also decides how the next button
 * entry is chosen and what close does afterwards. impressionMask and hasPending are shared across
 * calls: open and close zero the mask, so each position's impression can fire again on later
 * shows.
 */
package promo.auto;

import ad.sdk.AdSdkListener;
import app.ads.interstitial.AdSelectorLoader;
import app.ads.interstitial.InterstitialRequest;
import app.analytics.AnalyticsEventSink;
import app.device.AnalyticsEvent;
import app.model.RequestManager;
import app.news.ButtonConfig;
import app.news.ButtonHelper;
import app.news.PromoCreativeLoader;
import app.news.PromoData;
import app.news.PromoTracker;
import app.news.RewardAdListener;
import app.news.TaskRunnable;
import app.reflect.GlErrorChecker;
import loading.Loadable;
import talbevio.ButtonHandler;
import talbevio.TalbeVioManager;
import talbevio.NewsContext;
import talbevio.NewsData;
import talbevio.ShowPolicy;
import felis.di.ServiceLocator;
import text.ObserverRegistry;
import util.BackgroundExecutor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.atv_ads_framework.s0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;

/**
 * mode selects the manager cast: 0 needs AutoNewsPromo, 1 an AdSelectorLoader, anything else
 * TalbeVioManager with NewsContext requests.
 */
public final class PromoEventHandler {
    /**
     * Only mode 2 uses show-policy rotation, in both selectEntry and handleShow.
     */
    public final int mode;

    public PromoEventHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the entry after the one whose config position equals lastShownPosition, or null if
     * that entry is last. Position 0 counts as nothing shown and gives the first entry, as does a
     * position that matches no entry. Example: for positions 1, 2, 3, a last position of 2 gives
     * the entry at 3, and a last position of 3 gives null.
     */
    public static ButtonHelper findNextEntry(NewsContext newsContext) {
        ArrayList entries = ((RewardAdListener) newsContext.e).getEntries();
        if (entries.isEmpty()) {
            return null;
        }
        if (newsContext.lastShownPosition == 0) {
            return (ButtonHelper) entries.get(0);
        }
        for (int i = 0; i < entries.size(); i++) {
            if (((ButtonHelper) entries.get(i)).config.position != newsContext.lastShownPosition) {
                continue;
            } else {
                if (i == entries.size() - 1) {
                    return null;
                }
                return (ButtonHelper) entries.get(i + 1);
            }
        }
        return (ButtonHelper) entries.get(0);
    }

    /**
     * Must be set before use. Every handler calls isActive on it, and handleClose casts it
     * according to mode.
     */
    public PromoCreativeLoader manager;
    /**
     * Supplies the promo id for every logged event and receives click reports.
     */
    public PromoTracker promoType;
    /**
     * One bit per config position, set once that position's impression URL has been sent.
     * Positions 0 to 31 get distinct bits.
     */
    public int impressionMask;
    /**
     * Copied from the promo's pending flag on a click, and cleared by open, close and show.
     */
    public boolean hasPending;

    public static void checkHandlerRegistered(s0 request, ButtonHelper buttonHelper) {
        ((RewardAdListener) request.e).getEntries().indexOf(buttonHelper);
        String.format("Handler %s not found in context %s", buttonHelper, request);
    }

    /**
     * Takes the button out of the request's creatives, so findAdEntry no longer offers it.
     */
    public void removeButton(s0 request, ButtonHandler buttonHandler) {
        ((ArrayList) ((NewsContext) request).creatives.primary).remove(buttonHandler);
    }

    public void onHandlerDetached(s0 request, ButtonHandler buttonHandler) {
        Objects.toString(buttonHandler);
        ((ArrayList) ((NewsContext) request).creatives.primary).indexOf(buttonHandler);
        String.format("Handler %s not found in context %s", buttonHandler, request);
        this.manager.getClass();
    }

    /**
     * Reports the click along with the manager's isActive result, then sends the click URL and,
     * when openLink is set, opens a URL in a viewer.
     */
    public final void onClick(s0 request, ButtonHelper buttonHelper, Context context, boolean openLink) {
        checkHandlerRegistered(request, buttonHelper);
        boolean assertState = this.manager.isActive(request);
        this.hasPending = ((PromoData) request.d).pending;
        this.promoType.reportClick(request, buttonHelper, assertState);
        // Tags the click URL with "&cT=video" when the button's media exists and is ready, and
        // with "&cT=static" otherwise.
        String contentType = buttonHelper.media != null && buttonHelper.media.isReady() ? "&cT=video" : "&cT=static";
        ButtonConfig config = buttonHelper.config;
        String clickUrl = ObserverRegistry.concat(new StringBuilder(), config.clickUrl, contentType);
        String linkUrl = config.linkUrl;
        // When openLink is false, the click URL is only fetched in the background and nothing is
        // opened.
        if (openLink) {
            // When isNotEmpty is false for the link URL, the tagged click URL itself is opened and
            // not fetched.
            if (!GlErrorChecker.isNotEmpty(linkUrl)) {
                Intent intent = new Intent("android.intent.action.VIEW");
                try {
                    intent.setData(Uri.parse(clickUrl));
                    context.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }

            // When there is a link, the click URL is fetched on the io executor before the link
            // URL is opened.
            BackgroundExecutor.io.execute(
                    new TaskRunnable(this, clickUrl, "Error in click response")
            );
            Intent intent = new Intent("android.intent.action.VIEW");
            try {
                intent.setData(Uri.parse(linkUrl));
                context.startActivity(intent);
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        BackgroundExecutor.io.execute(
                new TaskRunnable(this, clickUrl, "Error in click response")
        );
    }

    /**
     * Every mode logs the close first through reportClose and returns that result.
     */
    public final boolean handleClose(s0 request) {
        switch (this.mode) {
            case 0:
                boolean closed = reportClose(request);
                AutoNewsPromo autoNewsPromo = (AutoNewsPromo) this.manager;
                // Mode 0 passes status true, as onCreativesReady does for a shown request, only
                // when capping is off.
                autoNewsPromo.updateStatus(request, !autoNewsPromo.cappingEnabled);
                return closed;
            case 1:
                boolean closedInterstitial = reportClose(request);
                PromoCreativeLoader promoCreativeLoader = this.manager;
                ((AdSelectorLoader) promoCreativeLoader).updateStatus(request, false);
                promoCreativeLoader.reset(false);
                return closedInterstitial;
            default:
                boolean closedNews = reportClose(request);
                // Other modes queue the next ad button from findAdEntry on the request's
                // creatives, but only when the manager still counted the request as active.
                if (closedNews) {
                    ButtonHandler findAdEntry = findAdEntry(request);
                    if (findAdEntry != null) {
                        RequestManager requestManager = ((NewsContext) request).creatives;
                        requestManager.enqueue(findAdEntry, null, true);
                    }
                }
                return closedNews;
        }
    }

    /**
     * Logs "close" with the promo id and the isActive result as 1 or 0, and returns that result.
     * Clearing impressionMask lets every position's impression fire again on later shows.
     */
    public final boolean reportClose(s0 request) {
        boolean assertState = this.manager.isActive(request);
        this.hasPending = false;
        this.impressionMask = 0;
        PromoTracker promoTracker = this.promoType;
        promoTracker.getClass();
        ((AnalyticsEventSink) ServiceLocator.getSettingsStore()).logEvent(
                new AnalyticsEvent(
                        "promo-main",
                        "close",
                        0L,
                        null,
                        false,
                        null,
                        ((PromoData) request.d).getId().toString(),
                        (String) null,
                        (String) null,
                        (String) null,
                        Long.valueOf(assertState ? 1L : 0L),
                        promoTracker.getPromoId(),
                        true,
                        956,
                        null
                )
        );
        return assertState;
    }

    /**
     * Picks a button through selectEntry, then returns the first handler in primary whose
     * creativeData is that same config object, compared by identity. Returns null when there is no
     * entry or no match. The request must be a NewsContext.
     */
    public ButtonHandler findAdEntry(s0 request) {
        NewsContext newsContext = (NewsContext) request;
        ButtonHelper buttonHelper;
        buttonHelper = selectEntry(request);
        if (buttonHelper == null) {
            return null;
        }
        RequestManager requestManager = newsContext.creatives;
        ButtonConfig config = buttonHelper.config;
        ButtonHandler buttonHandler = null;
        for (
                int i = 0;
                i
                        < ((ArrayList) requestManager.primary)
                        .size()
                ; ++i) {
            ButtonHandler candidate = (ButtonHandler) ((ArrayList) requestManager.primary).get(i);
            if (candidate.creativeData == config) {
                buttonHandler = candidate;
                break;
            }
        }
        return buttonHandler;
    }

    /**
     * Mode 1 and every mode other than 2 take entry 0, and ArrayList.get throws
     * IndexOutOfBoundsException when the list is empty. Mode 2 returns null on an empty list and
     * entry 0 under ShowPolicy.NONE. Otherwise it returns the entry after the last shown one.
     */
    public ButtonHelper selectEntry(s0 request) {
        switch (this.mode) {
            case 1:
                InterstitialRequest data = (InterstitialRequest) request.d;
                return (ButtonHelper) ((RewardAdListener) request.e).getEntries().get(0);
            case 2:
                NewsData newsData = (NewsData) request.d;
                ArrayList entries = ((RewardAdListener) request.e).getEntries();
                if (entries.isEmpty()) {
                    return null;
                }
                // Example: for positions 1, 2, 3 with last shown 3, findNextEntry gives null, so
                // this wraps around to the entry at position 1.
                if (newsData.showPolicy == ShowPolicy.NONE) {
                    return (ButtonHelper) entries.get(0);
                }
                ButtonHelper nextEntry = findNextEntry(
                        (NewsContext) request
                );
                return nextEntry == null ? (ButtonHelper) entries.get(0) : nextEntry;
            default:
                return (ButtonHelper) ((RewardAdListener) request.e).getEntries().get(0);
        }
    }

    /**
     * Logs "open" in the same form as reportClose, also clearing hasPending and impressionMask,
     * then queues a background task for the request. Returns the isActive result.
     */
    public final boolean reportOpen(s0 request) {
        boolean assertState = this.manager.isActive(request);
        this.hasPending = false;
        this.impressionMask = 0;
        PromoTracker promoTracker = this.promoType;
        promoTracker.getClass();
        ((AnalyticsEventSink) ServiceLocator.getSettingsStore()).logEvent(
                new AnalyticsEvent(
                        "promo-main",
                        "open",
                        0L,
                        null,
                        false,
                        null,
                        ((PromoData) request.d).getId().toString(),
                        (String) null,
                        (String) null,
                        (String) null,
                        Long.valueOf(assertState ? 1L : 0L),
                        promoTracker.getPromoId(),
                        true,
                        956,
                        null
                )
        );
        BackgroundExecutor.worker.execute(new app.task.TaskRunnable(request, 3));
        return assertState;
    }

    /**
     * Returns what showCreative returns. Mode 2 also records the position of the shown button as
     * lastShownPosition when certain conditions hold.
     */
    public boolean handleShow(s0 request, ButtonHelper buttonHelper) {
        switch (this.mode) {
            case 2:
                boolean showCreative = showCreative(request, buttonHelper);
                if (showCreative) {
                    if (((NewsData) request.d).showPolicy != ShowPolicy.NONE) {
                        ButtonHelper nextEntry = findNextEntry((NewsContext) request);
                        // The position is recorded only when the show returned true, a show policy
                        // applies, and this button is the one findNextEntry would pick or no next
                        // entry exists. Example: for positions 1, 2, 3 with last shown 1, showing
                        // 2 records 2, and showing 3 records nothing.
                        if (nextEntry == buttonHelper || nextEntry == null) {
                            ((TalbeVioManager) this.manager).setLastShownPosition(
                                    (NewsContext) request,
                                    buttonHelper.config.position
                            );
                        }
                    }
                }
                return showCreative;
            default:
                return showCreative(request, buttonHelper);
        }
    }

    public final boolean showCreative(s0 request, ButtonHelper buttonHelper) {
        checkHandlerRegistered(request, buttonHelper);
        boolean assertState = this.manager.isActive(request);
        Context context = this.manager.context;
        // Load the optional SDK listener implementation; at most one may be present.
        Iterator iterator;
        try {
            iterator = Arrays.asList(new AdSdkListener[0]).iterator();
        } catch (Throwable error) {
            String message = error.getMessage();
            throw new ServiceConfigurationError(message, error);
        }
        ArrayList arrayList = com.vivo.ad.nativead.i.k(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Loadable loader = (Loadable) iterator.next();
            loader.load(context);
            arrayList.add(loader);
        }
        if (arrayList.size() > 1) {
            String message = "Multiple implementations available when expecting only one for: '"
                    + AdSdkListener.class.getName() + "'";
            throw new IllegalStateException(message);
        }
        AdSdkListener listener = (AdSdkListener) (Loadable) xd.y_2.N1(arrayList);

        // Clears hasPending, logs "creative-show" with the button config's id, then queues a
        // background task for the request and the button.
        this.hasPending = false;
        PromoTracker promoTracker = this.promoType;
        promoTracker.getClass();
        ((AnalyticsEventSink) ServiceLocator.getSettingsStore()).logEvent(
                new AnalyticsEvent(
                        "promo-main",
                        "creative-show",
                        0L,
                        null,
                        false,
                        null,
                        buttonHelper.config.getId().toString(),
                        (String) null,
                        (String) null,
                        (String) null,
                        Long.valueOf(assertState ? 1L : 0L),
                        promoTracker.getPromoId(),
                        false,
                        5052,
                        null
                )
        );
        BackgroundExecutor.worker.execute(new app.dispatch.TaskRunnable(13, request, buttonHelper));
        // Applies the same content-type tag as onClick.
        String contentType = buttonHelper.media != null && buttonHelper.media.isReady() ? "&cT=video" : "&cT=static";
        ButtonConfig config = buttonHelper.config;
        // An impression URL is sent at most once per position until open or close zeroes the mask.
        // Example: position 2 gives bit 4. A mask of 5 already holds bit 4, so nothing is sent; a
        // mask of 1 sends the URL and becomes 5.
        if (GlErrorChecker.isNotEmpty(config.impressionUrl)) {
            int bit = 1 << config.position;
            if ((this.impressionMask & bit) != bit) {
                String impressionUrl = ObserverRegistry.concat(new StringBuilder(), config.impressionUrl, contentType);
                BackgroundExecutor.io.execute(
                        new TaskRunnable(this, impressionUrl, "Error in impression response")
                );
                this.impressionMask |= bit;
            }
        }
        // Returns the isActive result read before any logging. handleShow treats it as success.
        return assertState;
    }
}
