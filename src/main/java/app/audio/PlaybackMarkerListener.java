/*
 * Handles marker callbacks from a clip's AudioTrack, either ending playback or looping it back,
 * depending on mode.
 */
package app.audio;

import android.media.AudioTrack;

public final class PlaybackMarkerListener implements android.media.AudioTrack.OnPlaybackPositionUpdateListener {
   public final SoundClip clip;
   // 0 = playback finished, any other value = jump back to the loop start
   public final int mode;

   public PlaybackMarkerListener(SoundClip clip, int mode) {
      this.mode = mode;
      this.clip = clip;
   }

   private void resetTrack(AudioTrack track) {
   }

   public final void onPeriodicNotification(AudioTrack audioTrack) {
      switch (mode) {
         case 0:
         case 1:
            break;
         default:
            break;
      }
   }

   private void clearTrack(AudioTrack track) {
   }

   public final void onMarkerReached(AudioTrack track) {
      switch(this.mode) {
      case 0:
         SoundClip finished = this.clip;
         finished.getClass();
         finished.onPlayFinished();
         break;
      default:
         int position;
         try {
            // If the head position can't be read, the callback does nothing.
            position = track.getPlaybackHeadPosition();
         } catch (Exception e) {
            return;
         }

         SoundClip clip = this.clip;
         int start = clip.loopStart;
         int loop = clip.loopEnd - clip.loopStart;
         // Rounds the played span up to whole loops: loopStart 1000, loopEnd 5000 and position
         // 5200 give 4000 * (4200 / 4000 + 1) = 8000.
         loop *= (position - start) / loop + 1;
         clip.loopLength = loop;

         try {
            track.pause();
            // The track jumps back to loopStart, with the next marker loopLength later; errors
            // from an invalid track are ignored.
            track.setPlaybackHeadPosition(clip.loopStart);
            track.setNotificationMarkerPosition(clip.loopStart + clip.loopLength);
            track.play();
         } catch (IllegalStateException e) {
         }
      }
   }
}
