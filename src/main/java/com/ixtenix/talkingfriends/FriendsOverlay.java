/*
 * Game-specific overlay type that adds nothing to OverlayBase.
 */
package com.ixtenix.talkingfriends;

import overlaycore.OverlayBase;

public final class FriendsOverlay extends OverlayBase {
}
