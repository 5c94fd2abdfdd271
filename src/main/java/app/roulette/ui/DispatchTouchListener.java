/*
 * Touch listener that routes events by switchId: 0 drags and flings the roulette wheel, 1 feeds a
 * GestureHost's detector, 2 defers to a DragStartHelper, and any other value requests focus and
 * records that the user interacted. target must be of the type each mode casts it to.
 */
package app.roulette.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import app.mraid.FlagHolder;
import app.ui2.GestureHost;
import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView;

public final class DispatchTouchListener implements android.view.View.OnTouchListener
{
    public final Object target;
    public final int switchId;

    public DispatchTouchListener(Object target,int switchId)
    {
        this.target=target;
        this.switchId=switchId;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch(switchId)
        {
            case 0:
            {

                O7RouletteView rouletteView=(O7RouletteView)target;
                // While drawEnabled is true the wheel ignores touches and returns false, so they
                // pass on to other handlers.
                if(!rouletteView.drawEnabled)
                {
                    // lastSpinAngle and spinStartAngle hold the previous touch x and y, not
                    // angles. A touch that moves from a point where isInsideMiddle is true to one
                    // where it is false starts the spin.
                    if(!rouletteView.isInsideMiddle(event.getX(),event.getY()))
                    {
                        if(rouletteView.isInsideMiddle(rouletteView.lastSpinAngle,rouletteView.spinStartAngle))
                        {
                            rouletteView.startSpin();
                        }

                        rouletteView.lastSpinAngle=event.getX();
                        rouletteView.spinStartAngle=event.getY();
                    }
                    else
                    {
                        if(event.getAction()==MotionEvent.ACTION_MOVE)
                        {
                            float x=event.getX();
                            float y=event.getY();
                            float cx=rouletteView.pivotCenterX;
                            float cy=rouletteView.pivotCenterY;
                            // Rotation follows the angle the finger sweeps around the pivot
                            // between the previous and current points.
                            double radians=Math.atan2((double)(y-cy),(double)(x-cx));
                            float lx=rouletteView.lastSpinAngle;
                            float ly=rouletteView.spinStartAngle;
                            double degrees=Math.atan2((double)(ly-cy),(double)(lx+-cx));
                            double step=Math.toDegrees(radians-degrees);
                            // Wraps the step into -180..180 so crossing the atan2 seam is not read
                            // as a near full turn: moving from 170 to -170 degrees gives a raw
                            // step of -340, which becomes +20.
                            if(step>180.0) step-=360.0; else if(step<-180.0) step+=360.0;
                            // SpinRunnable reads rotateSpeed as its starting per-frame speed, so
                            // the last drag step sets the fling.
                            rouletteView.rotateSpeed=(float)step;
                            rouletteView.currentAngle+=rouletteView.rotateSpeed;
                            float currentAngle=rouletteView.currentAngle;
                            Object lock=rouletteView.lock;
                            // Drawing holds the view's lock, the same one SpinRunnable holds, so
                            // these frames and SpinRunnable's do not draw at the same time.
                            synchronized(lock)
                            {
                                rouletteView.drawFrame(currentAngle,false);
                            }
                        }
                        else
                        {
                            if(event.getAction()==MotionEvent.ACTION_UP)
                            {
                                rouletteView.startSpin();
                            }
                        }

                        rouletteView.lastSpinAngle=event.getX();
                        rouletteView.spinStartAngle=event.getY();
                    }

                    return true;
                }
                return false;
            }

            case 1:
            {

                GestureHost host=(GestureHost)target;
                host.gestureDetector.onTouchEvent(event);
                return true;
            }

            case 2:
            {

                DragStartHelper helper=(DragStartHelper)target;
                return helper.onTouch(v,event);
            }

            default:
            {
                int action=event.getAction();
                switch(action)
                {
                    case 0:
                    case 1:
                    {
                        // ACTION_DOWN (0) and ACTION_UP (1) move focus to the view if needed and
                        // set userInteracted; the listener still returns false so the view handles
                        // the event itself.
                        if(!v.hasFocus())
                        {
                            v.requestFocus();
                        }

                        FlagHolder holder=(FlagHolder)target;
                        holder.userInteracted.set(true);
                        break;
                    }
                }

                return false;
            }
        }
    }
}
