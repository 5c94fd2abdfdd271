/*
 * Drives the brushing animation and reports to a ToothbrushStateMachine when brushing starts and
 * stops. onFrame keeps playback inside the frame range of the current phase. The first frame after
 * a start or restart plays the loop sound and posts a ToothbrushTimerRunnable in mode 0; mode 1 is
 * posted when an active phase reaches its end or when the action stops. While brushing runs,
 * onFrame also spawns child Bubbles at a fixed point.
 */
package app.toothbrush;

import talk.TalkAction;
import app.animation.AnimationThread;
import app.ginger.scene.ToothbrushStateMachine;

import android.graphics.Paint;

import java.util.Random;

public final class ToothbrushController extends TalkAction
{
   /**
    * active makes reaching phaseEnd hold the frame and end brushing; every set*Phase method clears
    * it, and only setPaused sets it. loopActive is false only between a mode 0 post and its
    * matching mode 1 post, so the two are always posted in pairs.
    */
   public boolean active, loopActive;
   public int phaseStart, phaseEnd;
   public final ToothbrushStateMachine owner;
   public Random random;
   public Bubble bubble;
   public int idleCounter;

   public ToothbrushController(final ToothbrushStateMachine owner)
   {
      super();

      this.owner = owner;
      priority = 90;
      
      resetPhase();
      
      active = loopActive = true;
   }

   public synchronized void setFinalPhase()
   {
      active = false;
      phaseStart = 12;
      phaseEnd = 15;
   }

   public synchronized void setRinsePhase()
   {
      active = false;
      phaseStart = 8;
      phaseEnd = 11;
   }

   public synchronized void setBrushPhase()
   {
      active = false;
      phaseStart = 4;
      phaseEnd = 7;
   }

   public synchronized void resetPhase()
   {
      active = false;
      phaseStart = 0;
      phaseEnd = 3;
   }

   public synchronized void setPaused(boolean enabled)
   {
      active = enabled;
   }

   @Override
   public void onStart()
   {
      loadAnimation("gingerToothbrushD");
      addFrames(0, 20);
      
      // The brushing sound loops over the whole clip: from sample 0 to the end of what was
      // written.
      layer = 0;
      layerOffset = Integer.MAX_VALUE;
      
      // Starting at 10 lets a bubble appear on the first brushing frame.
      idleCounter = 10;
      random = new Random();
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
      
      // while brushing, try to spawn a bubble every 10 frames
      if(!loopActive)
      {  
         // After a spawn, the counter waits ten frames; from then on, each frame has a 50% chance,
         // because a failed roll leaves the counter at 10.
         if(idleCounter >= 10)
         {
            if(random.nextBoolean())
            {
               bubble = new Bubble();
               bubble.tick = 0;
               bubble.progressTotal = 0.0f; 
               bubble.progressStep = 0.0f; 
               bubble.popped = false;
               bubble.velocityY = 0; 
               bubble.velocityX = 0;
               // Start point in unscaled coordinates, which Bubble maps through the activity's
               // scaling matrix.
               bubble.posX = 160; 
               bubble.posY = 255; 
               bubble.enabled = false;
               bubble.paint = new Paint();
               bubble.paint.setFilterBitmap(true);
               
               addChild(bubble);
               idleCounter = 0;
            }
         }
         else
         {
            idleCounter++;
         }
      }
      
      // hold the end of the phase and stop brushing
      if(active && i >= phaseEnd)
      {
         // Returning early with active still set keeps later frames at phaseEnd without posting
         // mode 1 again, because loopActive is already true.
         jumpToFrame(phaseEnd, true);

         if(!loopActive)
         {
            loopActive = true;
            AnimationThread.postToUi(new ToothbrushTimerRunnable(owner, 1));
         }
         
         return;
      }
      
      // keep the animation inside the current phase
      if(i < phaseStart || i >= phaseEnd)
      {
         // Example: in the rinse phase (8 to 11), frame 11 or frame 3 goes back to frame 8.
         jumpToFrame(phaseStart, false);
      }
      
      // brushing starts
      if(loopActive)
      {
         // This also runs after a hold is released by a phase change or setPaused(false), so each
         // restart sends a new start notification.
         loopActive = false;
         playSound("toothbrush_loop3");
         AnimationThread.postToUi(new ToothbrushTimerRunnable(owner, 0));
      }
   }

   @Override
   public void onStop()
   {
      super.onStop();
      
      // stop brushing if it is still running
      if(!loopActive)
      {
         loopActive = true;
         AnimationThread.postToUi(new ToothbrushTimerRunnable(owner, 1));
      }
   }
}
