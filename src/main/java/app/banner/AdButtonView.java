package app.banner;

/**
 * The listener of the rewarded-video button: a game subclasses it and refreshes what the
 * rewarded video changes.
 */
public abstract class AdButtonView {

    public abstract void onRefresh();

    /**
     * The reward bubble was closed while the rewarded ad was active; no file shows what the
     * listener does then.
     */
    public void onBubbleClosed() {
    }
}
