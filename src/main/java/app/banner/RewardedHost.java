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
    /** Whether the ad is active when the reward bubble closes (CloseListener kind 0); no file sets it. */
    public boolean active;
    /** Hears that the rewarded video was completed, or null. */
    public AdButtonView listener;

    public abstract void load();

    public abstract void show();

    public abstract void hide();

    /** The reward bubble was closed (PopupCloseListener kind 0); no file shows what the ad does then. */
    public void onPopupClosed() {
    }
}
