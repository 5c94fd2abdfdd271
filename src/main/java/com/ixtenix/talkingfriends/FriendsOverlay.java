package com.ixtenix.talkingfriends;

import overlay.OverlayBase;

/**
 * Adds nothing to OverlayBase.
 */
public final class FriendsOverlay extends OverlayBase {
}
