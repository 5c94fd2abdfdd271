/*
 * Plays a one-shot poke or toothbrush animation through TalkAction and then posts a follow-up
 * TaskRunnable to the UI. The action number fixed at construction picks the animation in onStart,
 * the raised priority in onActivate, and which callback posts a task. Pokes 0 and 1 post tasks 5
 * and 6 when they finish, while action 2 posts task 8 when it is stopped.
 */
package ginger.scene;

import talk.TalkAction;

import app.animation.AnimationThread;
import app.ui2.ActionHandler;
import app.ginger.scene.GingerState;
import app.ginger.scene.ToothbrushStateMachine;
import app.tasks.TaskRunnable;

import java.util.Random;

/**
 * Poke animation of the fluffy (action 0) or wet (action 1) ginger, or the toothbrush animation (any other action).
 */
public final class GingerFurPokeAction extends TalkAction {
    public final ActionHandler owner;
    public final int action;

    public GingerFurPokeAction(GingerState host, int type) {
        action = type;
        owner = host;
        // Poke actions start at priority 70, and onActivate raises actions 0 and 1 to 80.
        priority = 70;
    }

    /**
     * Toothbrush variant: action is fixed at 2 and priority is left untouched, so onActivate
     * changes nothing for it.
     */
    public GingerFurPokeAction(ToothbrushStateMachine owner) {
        action = 2;
        this.owner = owner;
    }

    @Override
    public void onActivate() {
        switch (action) {
            case 1:
                priority = 80;
                break;
            case 0:
                priority = 80;
                break;
        }
    }

    @Override
    public final void onStart() {
        loadAnimation(
                switch (action) {
                    case 1 -> "gingerPokeW";
                    case 0 -> "gingerPokeF";
                    default -> "gingerToothbrushD";
                }
        );

        switch (action) {
            case 0, 1:
                addAllFrames();
                // nextInt(2) yields only 0 or 1, so one of the two poke sounds is always set on
                // frame 0, each with even odds.
                int r = new Random().nextInt(2);

                if (r == 0) {
                    frameAt(0).sound = "poke9_sync";
                } else if (r == 1) {
                    frameAt(0).sound = "poke16_sync";
                }
                break;

            default:
                // The toothbrush animation adds frames from 20 through the last frame name, and
                // frameAt(5) carries the spit sound.
                addFrames(20, frameNames.size() - 1);

                frameAt(5).sound = "spit3";
                break;
        }
    }

    @Override
    public void onFinish() {
        // super.onFinish runs before the follow-up task is posted, so the base class finishes its
        // own handling first.
        super.onFinish();

        switch (action) {
            case 0:
                AnimationThread.postToUi(
                        new TaskRunnable(this, 5));
                break;

            case 1:
                AnimationThread.postToUi(
                        new TaskRunnable(this, 6));
                break;
        }
    }

    @Override
    public void onStop() {
        switch (action) {
            // Only action 2 reacts to a stop; pokes post nothing here.
            case 2:
                AnimationThread.postToUi(new TaskRunnable(this, 8));
                break;
        }
    }
}
