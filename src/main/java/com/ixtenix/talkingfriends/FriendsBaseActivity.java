package com.ixtenix.talkingfriends;

import androidx.fragment.app.FragmentActivity;

/**
 * Base activity of the talking-friends games; Main extends it.
 */
public abstract class FriendsBaseActivity extends FragmentActivity {
}
