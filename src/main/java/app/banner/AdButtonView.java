package app.banner;

/**
 * The listener of the rewarded-video button: a game subclasses it and refreshes what the
 * rewarded video changes.
 */
public abstract class AdButtonView {

    public abstract void onRefresh();
}
