/*
 * Listener interface with no members, used as the type of
 * PlayerEventType.PLAYLIST_ITEM_TRANSITION.
 */
package app.player.events;

import eventcore.PlayerListener;

public interface PlaylistItemTransitionEvent extends PlayerListener {}
