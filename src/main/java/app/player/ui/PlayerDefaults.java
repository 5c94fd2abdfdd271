/*
 * Holds one shared default AdConfig, created once when the class loads.
 */
package app.player.ui;

import app.media.Preconditions;

import app.playback.AdConfig;

public abstract class PlayerDefaults {

  public static final AdConfig defaultConfig = Preconditions.createDefault();
}
