package app.tracking;

import java.util.concurrent.locks.ReentrantLock;

import ads.processing.ProcessorWrapper;
import app.adprovider.AdProvider;
import app.adprovider.ShowCallback;
import app.ads.loader.AppServices;
import session.LoadSession;

/**
 * One ad provider's load and show state. The provider resets the flags and the session together
 * under lock; failureReported and stopped are set once, so a failure is logged and told to the
 * listener at most once per tracker.
 */
public final class AdEventTracker {

    /**
     * Told when the provider's load or show fails, with the name of the state it failed in.
     */
    public interface Listener {
        void onFailed(AdProvider provider, String state);
    }

    public final AppServices context;
    public final ReentrantLock lock = new ReentrantLock();
    public LoadSession session;
    public ProcessorWrapper processor;
    public Listener listener;
    public Object pendingRequest;
    public Object showRequest;
    /** The full-page ad manager the ad was shown for, kept while the ad shows. */
    public ShowCallback showCallback;
    public boolean loadRequested;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean loadFailed;
    public boolean showRequested;
    public boolean showSucceeded;
    public boolean showFailed;
    public boolean adExpired;
    public boolean stopped;
    public boolean failureReported;

    public AdEventTracker(AppServices context) {
        this.context = context;
    }
}
