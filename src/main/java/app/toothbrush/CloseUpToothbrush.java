/*
 * Plays the close-up brushing animation, repeating only the four-frame phase chosen by the
 * set*Phase methods while a looping music track plays from onStart to onStop. The phase setters
 * and onFrame are synchronized, so a phase change is seen as a whole start and end pair. onFrame
 * sends every frame outside the range from phaseStart up to, but not including, phaseEnd back to
 * phaseStart.
 */
package app.toothbrush;

import android.content.Context;
import android.media.MediaPlayer;

import talk.TalkAction;

import com.ixtenix.talkingginger.R;

public final class CloseUpToothbrush extends TalkAction
{
   public int phaseStart, phaseEnd;
   public final MediaPlayer mediaPlayer;

   public CloseUpToothbrush(Context context)
   {
      super();
      // Priority starts at 90 and drops to 50 in onActivate.
      priority = 90;

      // MediaPlayer.create returns null when the resource cannot be prepared, so each use of the
      // player checks for null.
      mediaPlayer = MediaPlayer.create(context, R.raw.toothbrush_music_loop_sim);
      
      if(mediaPlayer != null)
      {
         mediaPlayer.setLooping(true);
      }
      
      resetPhase();
   }

   public synchronized void resetPhase()
   {
      phaseStart = 0;
      phaseEnd = 3;
   }

   public synchronized void setRinsePhase()
   {
      phaseStart = 8;
      phaseEnd = 11;
   }

   public synchronized void setFinalPhase()
   {
      phaseStart = 12;
      phaseEnd = 15;
   }

   public synchronized void setBrushPhase()
   {
      phaseStart = 4;
      phaseEnd = 7;
   }

   @Override
   public void onStart()
   {
      loadAnimation("gingerToothbrushCloseUpD");
      addFrames(0, 20);
      
      if(mediaPlayer != null)
      {
         mediaPlayer.start();
      }
   }
   
   @Override
   public void onActivate()
   {
      priority = 50;
   }
   
   @Override
   public synchronized void onFrame(int i)
   {
      super.onFrame(i);

      // Example: in the brush phase (4 to 7), frame 7 or frame 3 sends playback back to frame 4.
      if(i < phaseStart || i >= phaseEnd)
      {
         jumpToFrame(phaseStart, true);
      }
   }

   @Override
   public void onStop()
   {
      super.onStop();
      
      if(mediaPlayer != null)
      {
         mediaPlayer.stop();
         mediaPlayer.release();
      }
   }
}
