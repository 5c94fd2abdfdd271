package overlaycore;

/**
 * The base of com.ixtenix.talkingfriends.FriendsOverlay. It carries no members, as no caller
 * reads any.
 */
public class OverlayBase {
}
