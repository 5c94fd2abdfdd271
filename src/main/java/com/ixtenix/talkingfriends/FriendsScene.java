/*
 * Game-specific scene type that adds nothing to Scene.
 */
package com.ixtenix.talkingfriends;

import scenes.Scene;

public final class FriendsScene extends Scene {
}
