package app.banner;

/**
 * The listener of the rewarded-video button: a game subclasses it and refreshes what the
 * rewarded video changes.
 */
public abstract class AdButtonView {

    public abstract void onRefresh();

    /**
     * The reward bubble that offered the rewarded video was closed: the refresh that it held off
     * runs.
     */
    public void onBubbleClosed() {
        onRefresh();
    }
}
