package app.render;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Map;

import ads.dsp.CreativeType;
import ads.verify.TaskExecutorService;
import adview.AdViewProvider;
import app.adprovider.AdProvider;
import app.measurement.OmPartnerInfo;
import app.mraid.FullscreenController;
import app.notify.AdNotification;

/**
 * The renderer an RTB adapter loads and shows its winning bid through. AdapterHolder.requestRtbAd
 * fills the activity, load listener and notification and renders the bid's markup (or the markup
 * fetched from its notice URL on the executor); AdapterHolder.showInterstitial shows the fullscreen
 * ad, and banner and native adapters take the view from the creative.
 */
public abstract class RtbAdRenderer {
    /** The activity the ad is loaded for, held weakly. */
    public WeakReference<Activity> activityRef;
    public RendererLoadListener loadListener;
    public AdNotification notification;
    /** Runs the fetch of the markup from the notice URL. */
    public TaskExecutorService taskExecutorService;
    /** Hears the show callbacks of a banner or native ad. */
    public RendererShowListener listener;
    /** Hears the show callbacks of a fullscreen ad. */
    public AdProvider showListener;
    /** Gives the view of a banner or native ad. */
    public AdViewProvider creative;
    /** Shows a fullscreen ad over the activity. */
    public FullscreenController ad;

    public abstract void render(String markup, Map<String, Object> renderingControlMap,
            CreativeType bidType, Activity activity, RendererLoadListener listener,
            OmPartnerInfo omPartnerInfo);

    public abstract void destroy();
}
