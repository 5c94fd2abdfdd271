/*
 * Manages a Bubble's view on the UI thread. Mode 0 creates a plain View whose touch listener pops
 * the bubble and adds it to the root layout. Mode 1 sizes and positions the view from the bubble's
 * scale and screen coordinates, and pops the bubble once it crosses the left, right or bottom
 * edge. Every other mode removes the view from the root layout.
 */
package app.toothbrush;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;

public final class BubbleRunnable implements Runnable
{
   public final int mode;
   public final Bubble bubble;

   public BubbleRunnable(final Bubble bubble, final int mode)
   {
      this.mode = mode;
      this.bubble = bubble;
   }

   @Override public void run()
   {
      switch(mode)
      {
         case 0:
         {
            ViewGroup rootLayout = (ViewGroup)TalkingGingerApplication.activity.findViewById(R.id.ginger_root_layout);
            
            bubble.view = new View(TalkingGingerApplication.activity);
            bubble.view.setOnTouchListener(new TouchHandler(this, 0));
            
            rootLayout.addView(bubble.view);
            break;
         }
         
         case 1:
            // A zero scale means the bubble has not started growing, so there is nothing to lay
            // out yet.
            if(bubble.scale == 0.0f)
            {
               return;
            }
            
            FriendsBaseActivity activity = TalkingGingerApplication.activity;
            
            float imgRatio = activity.imgRatio;            
            // Screen coordinates are scaled by imgRatio and shifted by the activity's margin
            // deltas.
            float left = activity.leftMarginDelta + ((float)bubble.screenX * imgRatio);
            float top = activity.topMarginDelta + ((float)bubble.screenY * imgRatio);           
            float staticRatio = activity.staticRatio;
            
            // (34.0f * staticRatio) basic img size
            int size = (int)((34.0f * staticRatio) * imgRatio * bubble.scale);
            
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            
            lp.leftMargin = (int)left;
            lp.topMargin = (int)top;
            
            bubble.view.setLayoutParams(lp);
            
            // bolo to vysunute natolko ze z displeja zmizlo 
            if(lp.leftMargin < 0)
            {
               bubble.pop();
            }
            else
            {
               // pravá časť bubliniek v pravo preč z displeja
               if((lp.leftMargin + size) > TalkingGingerApplication.activity.metrics.widthPixels)
               {
                  bubble.pop();
               }
               
               // bottom edge below the screen
               else if((lp.topMargin + size) > TalkingGingerApplication.activity.metrics.heightPixels)
               {
                  bubble.pop();
               }
            }
            break;

         default:
            // Also reached by Bubble.finish, which posts mode 2.
            ViewGroup rootLayout = (ViewGroup)TalkingGingerApplication.activity.findViewById(R.id.ginger_root_layout);
            rootLayout.removeView(bubble.view);
            break;
      }
   }
}
