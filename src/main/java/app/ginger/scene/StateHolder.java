/*
 * Immutable holder that carries one GingerState, fixed at construction.
 */
package app.ginger.scene;

public final class StateHolder {
    public final GingerState state;

    public StateHolder(GingerState pair) {
        this.state = pair;
    }
}
