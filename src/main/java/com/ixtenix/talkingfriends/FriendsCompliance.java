package com.ixtenix.talkingfriends;

import android.content.SharedPreferences;

import felis.di.ServiceLocator;

/**
 * The activity's side of compliance: the preferences it reads compliance flags from, and the
 * consent settings screen that the options panel's "manage consent" entry opens.
 */
public final class FriendsCompliance {
    private final FriendsBaseActivity activity;

    public FriendsCompliance(FriendsBaseActivity activity) {
        this.activity = activity;
    }

    public SharedPreferences getPreferences() {
        return activity.getSharedPreferences();
    }

    /**
     * Opens the consent preference settings over the activity; call it on the main thread.
     */
    public void showSettings() {
        ServiceLocator.getCacheManager().showConsentDialog(activity);
    }
}
