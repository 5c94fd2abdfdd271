/*
 * Plays a one-shot close-up clip for a ToothbrushTimerState. Kind 0 plays the finishing clip with
 * a ting sound and holds its last frame; every other kind plays the close-up clip from frame 20
 * on, with a spit sound on its first frame. When the clip ends, onFinish posts a TaskRunnable to
 * the UI thread with code 9 for kind 0 and code 10 otherwise.
 */
package app.toothbrush;

import talk.TalkAction;
import app.animation.AnimationThread;
import app.ginger.scene.ToothbrushTimerState;
import app.tasks.TaskRunnable;

public final class ToothbrushAnimation extends TalkAction
{
   public final ToothbrushTimerState owner;
   public final int kind;

   public ToothbrushAnimation(final ToothbrushTimerState owner, final int kind)
   {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void onStart()
   {
      switch(kind)
      {
         case 0:
         {
            loadAnimation("gingerToothbrushCloseUpFinishD");
            addAllFrames();
            
            // The size is read once before the loop, so each pass appends the same last frame
            // index.
            int size = frameNames.size();
            
            // hold the last frame for 40 more frames
            for(int i = 0; i < 40; i++)
            {
               addFrames(size - 1, size - 1);
            }
            
            // The clip must have at least six frames for frameAt(5) to exist.
            frameAt(5).sound = "ting_ting";
            break;
         }
         
         default:
            loadAnimation("gingerToothbrushCloseUpD");
            // Frames 0 to 20 are the looping part that CloseUpToothbrush plays, so this picks up
            // the rest of the clip.
            addFrames(20, frameNames.size() - 1);
            
            frameAt(0).sound = "spit3";
            break;
      }
   }

   @Override
   public void onFinish()
   {
      switch(kind)
      {
         case 0:
            AnimationThread.postToUi(new TaskRunnable(this, 9));
            break;
         
         default:
            AnimationThread.postToUi(new TaskRunnable(this, 10));
            break;
      }
   }
}
