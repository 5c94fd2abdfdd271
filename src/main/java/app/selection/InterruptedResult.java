package app.selection;

/**
 * A selection that was interrupted before it filled; reported as finished-interrupted.
 */
public interface InterruptedResult extends SelectionResult {
}
