/*
 * Enum linking each player event's string name to the listener interface class that handles it,
 * exposed through EventDescriptor.
 */
package app.player.events;

import eventtypes.EventDescriptor;

public enum PlayerEventType implements EventDescriptor {
    SEEK_RANGE(SeekRangeEvent.class, "seekRange"),
    PLAYLIST_ITEM_TRANSITION(PlaylistItemTransitionEvent.class, "playlistItemTransition");

    /**
     * The string returned by getName, for example "seekRange" for SEEK_RANGE.
     */
    public final String name;
    public final Class type;

    PlayerEventType(Class type, String name) {
        this.name = name;
        this.type = type;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class getType() {
        return this.type;
    }
}
