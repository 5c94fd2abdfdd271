/*
 * Marker interface extending EventListener, adding no methods of its own.
 */
package app.player.events2;

import app.player.events.EventListener;

public interface VolumeListener extends EventListener {
}
