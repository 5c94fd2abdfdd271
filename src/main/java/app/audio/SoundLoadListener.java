/*
 * Serves as the load-complete listener for the SoundPool that SoundLoader's static initializer
 * creates.
 */
package app.audio;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
   public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
      int flags = SoundLoader.defaultFlags;
   }
}
