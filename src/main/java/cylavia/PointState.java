/*
 * Plays Ginger's pointing animation and ties it to a GameScreen. Reaching frame 1 marks input done
 * and may post StateRunnable action 0. Stopping a fromEnd state posts action 1. Starting a looping
 * fromEnd state while a surface exists attaches the renderer and waits on the GameScreen for the
 * roll.
 */
package cylavia;

import app.animation.AnimationThread;
import app.ginger.scene.GameScreen;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import renderer.AnimationRenderer;

public class PointState extends LoopableState {
  public GameScreen pointController;
  public Main main;
  public boolean fromEnd;

  public PointState(final boolean b) {
    super(b);
  }

  @Override
  public final void onFrame(final int n) {
    super.onFrame(n);
    final GameScreen pointController = this.pointController;
    if (pointController != null && n == 1) {
      pointController.markInputDone();
      // countdown is reset to 50 each time frame 1 is reached.
      super.countdown = 50;
      // inputDone is read after markInputDone, so action 0 is posted only when that call leaves it
      // set; action 0 clears it again.
      if (pointController.inputDone) {
        AnimationThread.postToUi(new StateRunnable(this, 0));
      }
    }
  }

  @Override
  public void onStart() {
    super.active = true;
    super.loadAnimation("gingerCylaViaPoint");
    super.addAllFrames();
    if (AnimationRenderer.getInstance().surfaceHolder != null) {
      if (this.fromEnd) {
        if (super.looping) {
          AnimationRenderer.getInstance().clearBeforeDraw = true;
          AnimationRenderer.getInstance().attachSurface(TalkingGingerApplication.surfaceView);
          final GameScreen pointController = this.pointController;
          // Block until the roll has finished
          synchronized (pointController) {
            try {
              if (!pointController.rollDone) {
                // wait releases the GameScreen's monitor, and the thread resumes only when another
                // thread notifies on that same object. An interrupt is printed and onStart
                // returns.
                pointController.wait();
              }
            } catch (InterruptedException ex) {
              ex.printStackTrace();
            }
          }
        }
      }
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    if (this.fromEnd) {
      AnimationThread.postToUi(new StateRunnable(this, 1));
      // Set on this thread right away, before the posted action 1 runs.
      this.main.getCylaViaState().animation = true;
    }
  }
}
