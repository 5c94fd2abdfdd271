/*
 * Supplies a media3 LoadControl and reports whether chunkless preparation is enabled.
 */
package app.player.ui;

import androidx.media3.exoplayer.LoadControl;

public interface LoadControlProvider {

  LoadControl getLoadControl();

  boolean isChunkLessPreparationEnabled();
}
