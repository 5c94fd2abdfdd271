package com.ixtenix.talkingfriends.addon;

/**
 * Manager of the wardrobe's add-ons, one per activity (FriendsBaseActivity.getAddOnManager). The
 * game's code only hands it on (to the gold coins purchase helper) and fetches it.
 */
public final class AddOnManager {
}
