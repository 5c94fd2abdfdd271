package app.banner;

import ads.inventory.Inventory;

/**
 * The activity's rewarded video ad: it loads and shows the ad through the ad manager's dream
 * bubble, and tells the rewarded-video button's listener when the video is completed.
 */
public abstract class RewardedHost {
    /** Whether an ad has loaded and can be shown. */
    public boolean loaded;
    /** Whether a show is in progress. */
    public boolean showing;
    /** The ad manager that holds the dream bubble the ad is shown through. */
    public Inventory adManager;
    /** The rewarded-video button, or null when there is none. */
    public Object rewardedButton;
    /**
     * Whether the reward bubble on screen offers this ad's video (a clip's reward): set as the
     * bubble shows, read as it closes (CloseListener kind 0) or its reward is tapped.
     */
    public boolean active;
    /** Hears that the rewarded video was completed, or null. */
    public AdButtonView listener;

    public abstract void load();

    public abstract void show();

    public abstract void hide();

    /**
     * The reward bubble's reward was tapped (app.gui.PopupCloseListener kind 0): the video that it
     * offers plays once it has loaded.
     */
    public void onPopupClosed() {
        if (active && loaded) {
            show();
        }
    }
}
