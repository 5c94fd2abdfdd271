package app.selection;

/**
 * The outcome of a selection run; the first result decides whether the run filled.
 */
public interface SelectionResult {
    boolean isFilled();
}
