/*
 * Surface callback whose behaviour depends on mode. Mode 0 shows a RouletteView's shadow and top
 * layer once its surface exists. Any other mode posts a RouletteViewHelper's stopRunnable when the
 * surface goes away.
 */
package app.roulette.ui;

import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import com.ixtenix.talkingfriends.view.roulette.RouletteViewHelper;
import com.ixtenix.talkingfriends.view.roulette.view.RouletteView;

public final class RouletteSurfaceCallback implements android.view.SurfaceHolder.Callback
{
    public final int mode;
    /**
     * A RouletteView in mode 0 and a RouletteViewHelper otherwise; the casts fail if this does not
     * hold.
     */
    public final Object owner;

    public RouletteSurfaceCallback(Object owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // Size and format changes need no handling
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder)
    {
        switch(mode)
        {
            case 0:
            {

                RouletteView rouletteView=(RouletteView)owner;
                ImageView imageView=rouletteView.shadowImage;
                // layerTopImage is shown together with the shadow and is changed only when
                // shadowImage is non-null.
                if(imageView!=null)
                {
                    imageView.setVisibility(View.VISIBLE);
                    rouletteView.layerTopImage.setVisibility(View.VISIBLE);
                }
                break;
            }

            default:
            {
                break;
            }
        }

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder)
    {
        int switchId=mode;
        switch(switchId)
        {
            case 0:
            {
                break;
            }

            default:
            {

                RouletteViewHelper helper=(RouletteViewHelper)owner;
                Runnable runnable=helper.stopRunnable;
                // Posting puts stopRunnable on the view's message queue, so it runs after
                // surfaceDestroyed returns rather than inside the callback.
                helper.rouletteView.post(runnable);
                break;
            }
        }
    }

}
