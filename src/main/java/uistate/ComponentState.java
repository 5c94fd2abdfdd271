package uistate;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The state of one of the player's interface components: stateFlow tells whether it is active
 * (null until it is first set).
 */
public class ComponentState {

    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
}
