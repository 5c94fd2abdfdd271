/*
 * Listener interface with no members, used as the type of PlayerEventType.SEEK_RANGE.
 */
package app.player.events;

import eventcore.PlayerListener;

public interface SeekRangeEvent extends PlayerListener {}
