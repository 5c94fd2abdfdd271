/*
 * Single state of the sharing dialog's state machine; it turns button, close and back actions into
 * calls on the host screen. While active it listens on event bus category -9, reset unregisters
 * it, and onEvent ignores every event. Every action except START requires this state to already be
 * the current one.
 */
package sharing;

import android.content.pm.ActivityInfo;

import app.dispatch.DispatchRunnable;
import app.event.EventListener;
import app.media.Preconditions;
import app.statemachine.StateAction;
import com.ixtenix.talkingfriends.gui.view.sharinglist.ImageSharingAction;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleOverlay;
import dialog.TransitionState;
import felis.di.ServiceLocator;

import java.util.Objects;

public final class SharingActionHandler extends TransitionState implements EventListener {

    public ProgressPuzzleOverlay hostScreen;

    public SharingActionHandler(int id) {
        super(id);
    }

    @Override
    public final void activate(TransitionState oldState) {
        super.activate(oldState);

        hostScreen.activity.getEventBus().addListener(-9, this);
    }

    @Override
    public final void reset() {
        active = false;

        hostScreen.activity.getEventBus().removeListener(-9, this);
    }

    @Override
    public final void onAction(final Object data, TransitionState oldState, StateAction action) {
        Objects.toString(action);
        Objects.toString(data);
        Objects.toString(oldState);
        switch ((ImageSharingAction) action) {
            case START: {
                // START is accepted when no state is active yet or when this state is entered
                // again.
                Preconditions.checkState(oldState == this || oldState == null, oldState, action);
                break;
            }

            case BUTTON_DEFAULT:
            case BUTTON_HARDCODED_GALLERY:
            default: {
                Preconditions.checkState(oldState == this, oldState, action);

                // Only the gallery button stays active while sharing is disabled
                if (action != ImageSharingAction.BUTTON_HARDCODED_GALLERY
                        && !ServiceLocator.getCacheManager().getSettings().getSharingSettings().enabled) return;

                switch ((ImageSharingAction) action) {
                    case BUTTON_DEFAULT: {
                        SharingItem sharingItem = (SharingItem) data;

                        final ActivityInfo activityInfo = sharingItem.resolveInfo.activityInfo;
                        final String pkgName = activityInfo.packageName;
                        final String className = activityInfo.name;

                        // The chosen app's package and class are queued; prepareImage(false) then
                        // saves the image, or runs the queued launch if the image is already
                        // saved.
                        hostScreen.pendingAction = new DispatchRunnable(hostScreen, 19, pkgName, className);
                        hostScreen.prepareImage(false);
                        break;
                    }

                    case BUTTON_HARDCODED_GALLERY: {
                        // The gallery button saves the image and reports the result in the status
                        // view.
                        hostScreen.prepareImage(true);
                        break;
                    }

                    default:
                        unknownAction(action, oldState);
                        throw null;
                }

                break;
            }

            case CLOSE: {
                Preconditions.checkState(oldState == this, oldState, action);

                hostScreen.hideStatusView();
                hostScreen.hide();
                break;
            }

            case BACK: {
                Preconditions.checkState(oldState == this, oldState, action);

                // A back press while the status view is showing only returns to the list; a back
                // press with no status view fires CLOSE, which hides the dialog.
                if (!hostScreen.hideStatusView()) {
                    hostScreen.actionReporter.fireAction(ImageSharingAction.CLOSE);
                }
                break;
            }
        }
    }

    @Override
    public final void onEvent(int category, Object param) {
    }
}
