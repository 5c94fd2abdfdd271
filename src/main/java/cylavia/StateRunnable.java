/*
 * Runs PointState's follow-ups on the UI thread. Action 0 is posted when frame 1 leaves input
 * done; it either closes out a pending toilet-timer reset or shows the fail animation. Any other
 * action is posted when a fromEnd PointState stops, and it restarts the CylaVia timer task six
 * seconds out.
 */
package cylavia;

import app.ginger.scene.GameScreen;
import app.ginger.scene.ToiletTimerTask;
import app.scenes.PopupHolder;

import com.ixtenix.talkingginger.Main;

import rendering.GameView;
import scene.render.ToiletRenderer;

public final class StateRunnable implements Runnable {
    public final int action;
    public final PointState state;
    
    public StateRunnable(final PointState state, final int i) {
        this.action = i;
        this.state = state;
    }
    
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                final GameScreen pointController = this.state.pointController;
                // Cleared first, so a later frame 1 must mark input done again before action 0 is
                // posted again.
                pointController.inputDone = false;
                final PopupHolder sceneRef = pointController.sceneRef;
                final GameView gameView = sceneRef.gameView;
                if (gameView != null) {
                    final ToiletRenderer gameState = gameView.gameState;
                    if (gameState.showDetails) {
                        // With a reset pending, the stop time is recorded, the counter is raised,
                        // the pause totals and start time are zeroed, and a reward prompt is
                        // scheduled. resetPending is then cleared, so the next pass that has
                        // details showing shows the fail animation instead.
                        if (pointController.resetPending) {
                            gameState.stopTime = System.currentTimeMillis();
                            ++gameState.counter;
                            final GameView gameView2 = sceneRef.gameView;
                            gameView2.pauseStartMs = 0L;
                            gameView2.totalPauseMs = 0L;
                            gameView2.gameState.startTime = 0L;
                            gameView2.setTimeElapsed(false);
                            pointController.scheduleRewardPrompt(false);
                            pointController.resetPending = false;
                            return;
                        }
                        pointController.showFailAnimation();
                    }
                    return;
                }
                return;
            }
            default: {
                final Main main = this.state.main;
                // Does nothing when the state manager has moved away from this PointState's
                // GameScreen.
                if (main.getStateManager().current != this.state.pointController) {
                    return;
                }
                final GameScreen cylaViaState = main.getCylaViaState();
                if (cylaViaState.enabled) {
                    final ToiletTimerTask timerTask = cylaViaState.timerTask;
                    if (timerTask != null) {
                        // Stops the previous task by clearing its running flag before the field is
                        // replaced with the new one.
                        timerTask.running = false;
                    }
                    cylaViaState.timerTask = new ToiletTimerTask(cylaViaState, 0);
                    cylaViaState.main.getUiHandler().postDelayed(cylaViaState.timerTask, 6000L);
                }
            }
        }
    }
}
