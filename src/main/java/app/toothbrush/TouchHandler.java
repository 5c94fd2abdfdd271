/*
 * Handles touches for several target types, chosen by mode. Mode 0 pops the bubble of a
 * BubbleRunnable and leaves the event unconsumed; modes 1 and 2 feed events to a GestureDetector.
 * Every other mode builds a touch trail on a TouchTrailView: a press records the start point, the
 * first move more than 40 pixels away attaches the view as an overlay of the clock widget's
 * container, and later such moves add points. Adding the first point starts a LoadThread.
 */
package app.toothbrush;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ui2.GestureHost;

import com.zk.adengine.lk_expression.ExpressionRegistry;
import com.zk.adengine.lk_sdk.ClockWidget;
import com.zk.adengine.lk_view.ListenerRegistry;
import com.zk.adengine.lk_view.TouchTrailView;

import java.util.Iterator;

import threading.LoadThread;

public final class TouchHandler implements View.OnTouchListener
{
   public final int mode;
   public final Object target;

   public TouchHandler(Object target, int mode)
   {
      this.mode = mode;
      this.target = target;
   }

   @Override public boolean onTouch(View v, MotionEvent event)
   {
      switch(mode)
      {
         case 0:
            ((BubbleRunnable)target).bubble.pop();
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
         
         case 1:
            ((GestureHost)target).gestureDetector.onTouchEvent(event);
            return true;
         
         case 2:
            GestureDetector gd = ((ListenerRegistry)target).gestureDetector;
            // With no detector, events are still consumed.
            if(gd != null)
            {
               // Pass all touch events to GestureDetector class
               gd.onTouchEvent(event);
            }
            return true;
         
         default:
            boolean found = false;
            int action = event.getAction();
            TouchTrailView touchView = (TouchTrailView)target;
            // Only press and move are handled; release and the other actions fall through to
            // return true.
            switch(action)
            {
               // stylo začal dotýkať displej
               case MotionEvent.ACTION_DOWN:
                  touchView.touchStartX = event.getX();
                  touchView.touchStartY = event.getY();
                  break;

               // stylo sa pohlo na displeji
               case MotionEvent.ACTION_MOVE:
                  float x = event.getX();
                  float y = event.getY();
                  float dx = x - touchView.touchStartX;
                  float dy = y - touchView.touchStartY;
                  // ak pohyb styla > povolene rozpätie reguguje
                  if(!(Math.abs(dx) > 40.0f || Math.abs(dy) > 40.0f))
                  {
                     break;
                  }
                  // attach the view once, unless the container already holds one
                  if(!touchView.attached)
                  {
                     ClockWidget clock = touchView.widget;
                     int childCount = clock.container.getChildCount();
                     for(int index = 0; index < childCount; index++)
                     {
                        if(clock.container.getChildAt(index) instanceof TouchTrailView)
                        {
                           found = true;
                        }
                     }
                     if(!found)
                     {
                        clock.container.addOverlay(touchView);
                        touchView.attached = true;
                     }
                     break;
                  }
                  // with the expression at 1.0 only points inside one of the rectangles count
                  ExpressionRegistry expression = touchView.expression;
                  // The loop returns true, dropping the point, once the rectangles run out; it
                  // falls through only for a point inside one rectangle, edges included, so
                  // (100,50) counts for a rectangle from (0,0) to (100,100).
                  if(expression != null && expression.currentValue == 1.0f)
                  {
                     if(touchView.activeRects.size() <= 0)
                     {
                        return true;
                     }
                     Iterator it = touchView.activeRects.iterator();
                     Rect rect;
                     do
                     {
                        if(!it.hasNext()) return true;
                        rect = (Rect)it.next();
                     }
                     while(!(x >= rect.left) || !(x <= rect.right) || !(y >= rect.top) || !(y <= rect.bottom));
                  }
                  // The size is read before addPoint, so zero means this call added the first
                  // point.
                  int i = touchView.points.size();
                  touchView.addPoint(x, y);
                  // first point starts the worker thread
                  if(i == 0)
                  {
                     // running is set before the thread starts, so the thread sees it already
                     // true.
                     touchView.running = true;
                     new LoadThread(touchView, 3).start();
                  }
                  break;
            }
            return true;
      }
   }
}
