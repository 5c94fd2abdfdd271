/*
 * StateMachine is checked against three rules. A transition makes the new state active with the
 * old one as its previousState. An action fired from inside onAction is recorded after the current
 * one. Firing from off the main thread throws IllegalStateException. RecordingState logs every
 * action it receives and can fire one follow-up through its machine from within onAction. Under
 * Robolectric the test thread counts as the main thread, so the third test needs its own worker
 * thread.
 */
package app.statemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dialog.TransitionState;

@RunWith(RobolectricTestRunner.class)
public class StateMachineTest {
    /**
     * These are two distinct actions, and only their identity matters.
     */
    enum Action implements StateAction { OPEN, CLOSE }

    static final class RecordingState extends TransitionState {
        final List<Object> actions = new ArrayList<>();
        StateMachine machine;
        StateAction fireOnAction;

        RecordingState() {
            super(1);
        }

        @Override
        public void onDeactivate() {
        }

        @Override
        public void onAction(Object data, TransitionState parentState, StateAction action) {
            actions.add(action);
            if (fireOnAction != null) {
                StateAction next = fireOnAction;
                // The field is cleared before firing, so the nested onAction sees null and fires
                // nothing more. This keeps the re-entry to one level.
                fireOnAction = null;
                machine.fireAction(next);
            }
        }

        @Override
        public boolean canActivate() {
            return true;
        }
    }

    @Test
    public void movesBetweenStatesAndLetsTheNewStateHandleTheAction() {
        StateMachine machine = new StateMachine();
        RecordingState first = new RecordingState();
        RecordingState second = new RecordingState();

        machine.transitionTo(null, first, Action.OPEN);
        machine.transitionTo("data", second, Action.CLOSE);

        assertSame(second, machine.state);
        assertFalse(first.active);
        assertTrue(second.active);
        assertSame(first, second.previousState);
        // first saw only OPEN, and CLOSE went to second alone.
        assertEquals(1, first.actions.size());
        assertEquals(Action.CLOSE, second.actions.get(0));
    }

    @Test
    public void anActionFiredFromOnActionRunsAfterTheChangeHasEnded() {
        StateMachine machine = new StateMachine();
        RecordingState state = new RecordingState();
        state.machine = machine;
        state.fireOnAction = Action.CLOSE;

        machine.transitionTo(null, state, Action.OPEN);

        // OPEN is recorded first and the CLOSE fired while handling it is recorded second, which
        // gives two entries.
        assertEquals(2, state.actions.size());
        assertEquals(Action.CLOSE, state.actions.get(1));
    }

    @Test
    public void refusesActionsOffTheMainThread() throws InterruptedException {
        StateMachine machine = new StateMachine();
        List<Throwable> errors = new ArrayList<>();
        // The exception is caught inside the worker and kept, because one thrown there would end
        // the thread without failing the test.
        Thread worker = new Thread(() -> {
            try {
                machine.fireAction(Action.OPEN);
            } catch (IllegalStateException e) {
                errors.add(e);
            }
        });
        worker.start();
        // join waits for the worker to finish before the list is read, so its add is visible here.
        worker.join();
        if (errors.isEmpty()) {
            fail("expected the main-thread check to throw");
        }
    }
}
