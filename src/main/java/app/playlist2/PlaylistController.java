/*
 * Registers itself on the event hub for playlist item events when started, and clears its items
 * list on each such event. The eventBus field must be set before handleStart runs, and items
 * before the first event arrives, or the call throws NullPointerException.
 */
package app.playlist2;

import app.player.events2.PlaylistItemListener;

import lifecycle.StartObserver;

import O4.PlaylistItemEvent;

import x5.EventHub;

import y5.PlaylistEventType;

import java.util.ArrayList;

public final class PlaylistController implements StartObserver, PlaylistItemListener {

  public ArrayList items;
  public EventHub eventBus;

  @Override
  public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
    items.clear();
  }

  @Override
  public final void handleStart() {
    PlaylistEventType type = PlaylistEventType.PLAYLIST_ITEM;
    eventBus.addListener(type, this);
  }
}
