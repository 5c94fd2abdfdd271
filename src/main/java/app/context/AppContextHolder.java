/*
 * Keeps the application-wide context taken from an activity, rather than a reference to the
 * activity itself.
 */
package app.context;

import android.content.Context;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(FriendsBaseActivity friendsBaseActivity) {
        this.appContext = friendsBaseActivity.getApplicationContext();
    }
}
