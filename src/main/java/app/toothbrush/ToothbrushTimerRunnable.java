/*
 * Updates brushing time on the UI thread for a ToothbrushStateMachine, whose count nests start and
 * stop notifications. Mode 0 increments count. On the first start it records the start time and,
 * if the machine is active and teethBrushing, schedules progressTask. Every other mode decrements
 * count; when it reaches zero, the elapsed time is added to brushingTimeMs, progress is saved and
 * progressTask is stopped. Once brushing is done, GingerFurPokeAction plays and teethBrushing is
 * cleared.
 */
package app.toothbrush;

import ginger.scene.GingerFurPokeAction;
import app.ginger.scene.ToothbrushStateMachine;
import app.ginger.scene.UserProgress;

import com.ixtenix.talkingginger.Main;

import util.ContinuationUtils;

public final class ToothbrushTimerRunnable implements Runnable
{
   public final int mode;
   public final ToothbrushStateMachine owner;

   public ToothbrushTimerRunnable(final ToothbrushStateMachine owner, final int mode)
   {
      this.owner = owner;
      this.mode = mode;
   }

   @Override public void run()
   {
      switch(mode)
      {
         case 0:
            owner.count++;
            ContinuationUtils.checkState(owner.count >= 1);
            
            // Only the outermost start records the time, so nested starts do not reset it.
            if(owner.count <= 1)
            {
               UserProgress progress = owner.main.getUserProgress();
               progress.brushingStartMs = System.currentTimeMillis();
               
               if(owner.active && owner.teethBrushing)
               {
                  owner.progressTask.schedule();
               }
            }
            return;
            
         default:
            owner.count--;
            ContinuationUtils.checkState(owner.count >= 0);
            
            if(owner.count <= 0)
            {
               Main main = owner.main;
               UserProgress progress = main.getUserProgress();
               ContinuationUtils.checkStateWithMessage("Stopped teeth brushing without starting it", progress.brushingStartMs != -1L);
               // Example: a start at 1000 ms and a stop at 121000 ms add 120000 ms; -1 then marks
               // that no brushing is in progress.
               progress.brushingTimeMs += System.currentTimeMillis() - progress.brushingStartMs;
               progress.brushingStartMs = -1L;
               
               progress.save();
               owner.progressTask.stopped = true;
               
               if(owner.active && owner.teethBrushing && main.getUserProgress().isBrushingDone())
               {
                  new GingerFurPokeAction(owner).play();
                  // Clearing the flag means a later stop does not play the action again.
                  owner.teethBrushing = false;
               }
            }
            return;
      }
   }
}
