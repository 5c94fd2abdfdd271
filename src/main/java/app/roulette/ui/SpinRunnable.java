/*
 * Runs a roulette spin. Mode 0 loops, slowing the wheel frame by frame, drawing each angle under
 * the view's lock and sleeping to hold the update interval. When the speed falls under the
 * threshold, it posts a mode 1 copy to the UI handler. Mode 1 looks up the slice under the final
 * angle and hands it to onSpinStopped.
 */
package app.roulette.ui;

import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import app.roulette.RouletteSliceView;

public final class SpinRunnable implements Runnable
{
    public final int mode;
    public final O7RouletteView roulette;

    public SpinRunnable(O7RouletteView roulette, int mode)
    {
        this.mode = mode;
        this.roulette = roulette;
    }

    @Override
    public final void run()
    {
        switch(mode)
        {
            case 0:
            {

                long now;
                long delay;


                while(true)
                {
                    O7RouletteView v=roulette;
                    // Turning drawEnabled on ends the loop without changing spinning.
                    if(v.drawEnabled)
                    {
                        break;
                    }
                    else if(v.drawEnabled)
                    {
                        v.spinning=false;
                        break;
                    }
                    else if(v.rotateSpeed==0.0f)
                    {
                        v.spinning=false;
                        break;
                    }
                    else
                    {
                        long using=System.currentTimeMillis()-v.spinStartTime;
                        double normalized;
                        if(using>0L)
                        {
                            // Decelerates the spin over the configured spinning time
                            long spinningTime=v.maxSpinningTime;
                            // With T the spinning time, k = 1/rotateSpeed and u the ms since
                            // spinStartTime, the factor reduces to 1 - sqrt(k*k + 2kT + 2Tu - u*u)
                            // / (T + k), which falls to 0 at u = T.
                            double k=1.0 / v.rotateSpeed;
                            double term1=k * k;
                            long term2a=2L * spinningTime;
                            double term2=k * term2a;
                            double term3=spinningTime + k;
                            term3=term3 * term3;
                            double num=term2 + term1 + term2a * using - using * using;
                            // For example, with k near 0 and T = 1000, u = 200 gives 1 -
                            // sqrt(360000)/1000 = 1 - 600/1000 = 0.4, and u = 1000 gives 0.
                            normalized=((spinningTime * spinningTime) + term2 + term1 - Math.sqrt(num * term3)) / term3;
                        }
                        else
                        {
                            normalized=1.0;
                        }

                        double speed=v.rotateSpeed * normalized;
                        // Bitmap filtering is switched on only below filterBitmapMaxSpeed.
                        v.filterBitmap=Math.abs(speed) < v.filterBitmapMaxSpeed;
                        v.currentAngle=(float)(v.currentAngle + speed);
                        // Checked again so no frame is drawn if drawEnabled turned on during the
                        // update.
                        if(v.drawEnabled)
                        {
                            break;
                        }

                        v=roulette;
                        float angle=v.currentAngle;
                        Object lock=v.lock;
                        synchronized(lock)
                        {
                            v.drawFrame(angle,false);
                        }

                        // Once the per-frame step is at or below minRotateSpeedThreshold, the
                        // wheel stops: rotateSpeed is zeroed and, if a listener is set, the result
                        // is posted to the UI handler.
                        if(Math.abs(speed) <= v.minRotateSpeedThreshold)
                        {
                            v.rotateSpeed=0.0F;
                            if(v.onSpinStopped != null)
                            {
                                TalkingGingerApplication application=TalkingGingerApplication.instance;
                                application.getUiHandler().post(new SpinRunnable(roulette,1));
                            }

                            v.spinning=false;
                            break;
                        }

                        now=System.nanoTime();
                        delay=v.updateIntervalMs;
                        // elapsedSpinTime holds the nanoTime of the previous pass, so the sleep is
                        // the interval minus the time already spent. A 16 ms interval with 10 ms
                        // elapsed sleeps 6 ms, and a delay of 0 or less loops at once.
                        long elapsedMs=(now - v.elapsedSpinTime) / 1000000L;
                        delay=delay - elapsedMs;
                        v.elapsedSpinTime=now;
                        if(delay <= 0L)
                        {
                            continue;
                        }

                        try
                        {
                            Thread.sleep(delay);
                            continue;
                        }
                        catch(InterruptedException e)
                        {
                            // An interrupt ends the loop and leaves spinning unchanged.
                            e.getMessage();
                        }
                    }
                    break;
                }

                break;
            }

            default:
            {

                RouletteSpinListener rouletteSpinListener=roulette.onSpinStopped;
                // Nothing is reported unless both a listener and the slice list exist.
                if(rouletteSpinListener!=null&&roulette.slices!=null)
                {
                    int index=roulette.sliceIndexAt(roulette.currentAngle);
                    Object object=roulette.slices.get(index);
                    rouletteSpinListener.onItemSelected(((RouletteSliceView)object));
                }

            }
            break;
        }
    }
}
