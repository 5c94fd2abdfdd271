/*
 * Runnable that ToiletRenderer posts to the UI handler, so that view changes requested from the GL
 * thread run on the UI thread, with kind choosing the action. Kind 0 shows the top and bottom bars
 * and hides the application's image view unless the screen state is enabled. Kind 1 disables the
 * screen state, stops the animation renderer and hides the surface view. Any other kind calls
 * navigate(207).
 */
package scene.render;

import android.view.View;
import app.ginger.scene.GameScreen;
import app.scenes.PopupHolder;
import renderer.AnimationRenderer;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

public final class RenderStateTask implements Runnable {
    public final int kind;
    public final ToiletRenderer renderer;

    public RenderStateTask(final ToiletRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final ToiletRenderer renderer = this.renderer;
                // Comparing against the current state makes a task that arrives after the user has
                // left the screen do nothing.
                if (((Main) renderer.context).getStateManager().current == renderer.state) {
                    final PopupHolder popupHolder = ((Main) renderer.context).getSceneManager().menuController;
                    if (!popupHolder.main.getCylaViaState().enabled) {
                        TalkingGingerApplication.imageView.setVisibility(View.GONE);
                    }
                    popupHolder.topBar.setVisibility(View.VISIBLE);
                    popupHolder.bottomBar.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                final GameScreen state = this.renderer.state;
                state.enabled = false;
                state.sceneRef.getClass();
                AnimationRenderer.getInstance().clearBeforeDraw = false;
                AnimationRenderer.getInstance().stop();
                TalkingGingerApplication.surfaceView.setVisibility(View.GONE);
                break;
            default:
                final ToiletRenderer renderer2 = this.renderer;
                if (((Main) renderer2.context).getStateManager().current == renderer2.state) {
                    ((Main) renderer2.context).getStateManager().navigate(207);
                }
                break;
        }
    }
}
