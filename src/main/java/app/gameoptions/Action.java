/*
 * Callback with no arguments or result, run when an option's click action fires.
 */
package app.gameoptions;

public interface Action {
    void invoke();
}
