/*
 * States a stored ad entry moves through, each carrying a fixed priority value.
 */
package app.adcache;

public enum AdUnitState {
    READY(10),
    DISPLAYED(20),
    ENDING(30),
    COMPLETED(2),
    EXPIRED(1);

    public final int priority;

    AdUnitState(int i) {
        this.priority = i;
    }
}
