/*
 * Animates one soap bubble as a TalkAction. onStart posts a BubbleRunnable in mode 0 to create the
 * bubble's view on the UI thread, picks a random final size and velocities, and adds the bubble to
 * a shared pool capped at 12. On each nextFrame call the bubble first grows by progressStep, then
 * drifts with velocities that move one unit at a time toward their targets. Each call maps the
 * position through the activity's staticScalingMatrix and posts mode 1, which lays out the view
 * and calls pop when the view leaves the screen. pop plays a random pop sound and stops the
 * movement; finish posts mode 2 to remove the view and makes nextFrame return null.
 */
package app.toothbrush;

import android.view.View;

import app.animation.FrameEntry;

import com.ixtenix.talkingginger.TalkingGingerApplication;

import talk.TalkAction;

import java.util.LinkedList;
import java.util.Random;

public final class Bubble extends TalkAction
{
   /**
    * Live bubbles in start order; every access is synchronized on the list itself, and onStop
    * removes a bubble from it.
    */
   public static final LinkedList pool = new LinkedList();

   /**
    * Counts nextFrame calls since onStart; horizontal easing runs only on even ticks.
    */
   public int tick;
   /**
    * progressTotal is the final scale, from 1.0 to 1.7; progressStep is a tenth of it, so growth
    * takes about ten frames.
    */
   public float progressTotal, progressStep;
   public int targetVelocityX, targetVelocityY;
   public int velocityX, velocityY;
   /**
    * Set once velocityY first turns positive, and only from then on does velocityX ease toward its
    * target.
    */
   public boolean reachedPeak;
   public boolean popped;
   
   public View view;
   
   /**
    * Unscaled position; staticScalingMatrix maps it to screenX and screenY on every moving frame.
    */
   public int posX, posY;

   /**
    * Current size relative to the full bubble (grows by progressStep up to progressTotal), and
    * the position last mapped to the screen; BubbleRunnable lays the view out from them.
    */
   public float scale;
   public int screenX, screenY;

   /**
    * Once set, nextFrame returns null without touching the frames.
    */
   public boolean finished;

   public void finish()
   {
      TalkingGingerApplication.activity.runOnUiThread(new BubbleRunnable(this, 2));
      finished = true;
   }

   @Override
   public FrameEntry nextFrame()
   {
      if(finished)
      {
         return null;
      }
      
      // When every frame has been returned, the bubble removes its view and ends.
      if(frameIndex >= frames.size())
      {
         finish();
         return null;
      }
      
      tick++;
      
      if(!popped)
      {
         // animacia
         jumpToFrame(0, true);
         
         // grow the bubble until it reaches its full size
         if(scale < progressTotal)
         {
            scale += progressStep;
            // The position also advances during growth, so the bubble drifts while it grows.
            float[] pt_array = {posX += velocityX, posY += velocityY};
            
            TalkingGingerApplication.activity.staticScalingMatrix.mapPoints(pt_array);
            screenX = (int)pt_array[0];
            screenY = (int)pt_array[1];
            
            TalkingGingerApplication.activity.runOnUiThread(new BubbleRunnable(this, 1));
         }
         // fully grown: float away
         else
         {
            // vertical speed moves towards the target speed
            if(targetVelocityY < velocityY)
            {
               velocityY--;
            }
            else
            {
               // Example: velocityY -8 with target 4 climbs by one per tick to 4, then alternates
               // between 5 and 4, because an equal value also takes this branch.
               velocityY++;
            }
            
            // ked sa zacala padat
            if(!reachedPeak && (velocityY > 0))
            {
               reachedPeak = true;
            }
            
            posY += velocityY;
            
            // Easing at half rate: velocityX 6 with target 2 needs four steps, that is eight
            // ticks.
            if((tick % 2 == 0) && reachedPeak)
            {
               if(velocityX > targetVelocityX)
               {
                  velocityX--;
               }
               else if(velocityX < targetVelocityX)
               {
                  velocityX++;
               }
            }
            
            // x is updated only after the easing step, so this frame already uses the new
            // velocityX.
            float[] pt_array = {posX += velocityX, posY};
            TalkingGingerApplication.activity.staticScalingMatrix.mapPoints(pt_array);
            
            screenX = (int)pt_array[0];
            screenY = (int)pt_array[1];
            
            TalkingGingerApplication.activity.runOnUiThread(new BubbleRunnable(this, 1));
         }
      }
      
      FrameEntry frame_entry = (FrameEntry)frames.get(frameIndex);
      frameIndex++;
      
      return frame_entry;
   }

   @Override
   public void onStop()
   {
      super.onStop();
      
      LinkedList linkedlist = pool;
      synchronized(linkedlist)
      {
         finish();
         linkedlist.remove(this);
      }
   }

   @Override
   public void onStart()
   {
      loadAnimation("bubble");
      addAllFrames();
      
      TalkingGingerApplication.activity.runOnUiThread(new BubbleRunnable(this, 0));
      
      Random rand = new Random();
      
      // 1.0 to 1.7
      progressTotal = (rand.nextInt(8) + 10) * 0.1f;
      
      // a tenth of the full size per frame
      progressStep = progressTotal / 10.0f;
      
      scale = 0.0f;
      popped = false;
      reachedPeak = false;
      tick = 0;
      
      // 75% smer pohybu do hora
      if(rand.nextInt(4) < 3)
      {
         // 2 to 11 velocity
         velocityY = -(rand.nextInt(86) + 25) / 10;
      }
      else
      {
         // 2 to 5 velocity
         velocityY = (rand.nextInt(26) + 25) / 10;
      }
      
      // target vertical speed
      targetVelocityY = rand.nextInt(3) + 3;
      
      
      // 50% pohyb bubliniek urcity smer
      if(rand.nextBoolean())
      {
         // 2 to 7 velocity
         velocityX = -(rand.nextInt(51) + 20) / 10;
      }
      else
      {
         // 2 to 7 velocity
         velocityX = (rand.nextInt(51) + 20) / 10;
      }
      
      // Integer division truncates toward zero: 7 gives 2, -5 gives -1 and 2 gives 0, which means
      // no sideways drift at the end.
      targetVelocityX = velocityX / 3;
      
      // keep at most 12 bubbles alive, finishing the oldest one
      LinkedList linkedlist = pool;
      synchronized(linkedlist)
      {
         linkedlist.add(this);
         
         // poll removes the head of the list, which is the earliest-added bubble still in the
         // pool.
         if(linkedlist.size() > 12)
         {
            ((Bubble)linkedlist.poll()).finish();
         }
      }
   }

   public void pop()
   {
      // The guard means a bubble plays its sound only once, even when it is touched and also
      // leaves the screen.
      if(!popped)
      {
         Random rand = new Random();
         
         String anim_name = null;
         // nextInt(4) yields only 0 to 3, so anim_name is always set before playSound.
         switch(rand.nextInt(4))
         {
            case 0:
               anim_name = "pop1";
               break;
            case 1:
               anim_name = "pop2";
               break;
            case 2:
               anim_name = "pop3";
               break;
            case 3:
               anim_name = "pop4";
               break;
         }
         
         playSound(anim_name);
         popped = true;
      }
   }

}
