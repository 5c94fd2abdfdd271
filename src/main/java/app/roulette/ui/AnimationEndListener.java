/*
 * Animation listener that acts only when an animation ends, choosing its action by mode. Mode 0
 * hands the slice view in callback to a TaskRunnable posted on the UI handler. Any other mode lets
 * the popup's game view close on press unless Main's getCylaViaState() is active.
 */
package app.roulette.ui;

import android.view.KeyEvent;
import android.view.animation.Animation;

import app.dispatch.TaskRunnable;
import app.roulette.RouletteSliceView;
import app.scenes.PopupHolder;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

public final class AnimationEndListener implements android.view.animation.Animation.AnimationListener
{
    /**
     * Holds a RouletteSliceView in mode 0 and a Main in other modes; the casts in onAnimationEnd
     * throw ClassCastException if the type does not match.
     */
    public final KeyEvent.Callback callback;
    public final int mode;
    public final Object owner;

    public AnimationEndListener(Object owner, KeyEvent.Callback callback, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        switch(mode)
        {
            case 0:
            {
                TalkingGingerApplication application=TalkingGingerApplication.instance;
                application.getUiHandler().post(new TaskRunnable(15,this,(RouletteSliceView)callback));
                break;
            }

            default:
            {

                Object object=owner;
                android.view.KeyEvent.Callback cb=callback;

                if(!((Main)cb).getCylaViaState().active)
                {
                    ((PopupHolder)object).gameView.setCloseOnPressed(true);
                }
            }

            break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
