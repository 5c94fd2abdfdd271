package com.ixtenix.talkingfriends.addon;

/**
 * One wardrobe add-on; the roulette keeps the ones that are ready to be won.
 */
public final class AddOn {
}
