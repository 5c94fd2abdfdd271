package app.gameoptions;

/**
 * What the row holders report to: the adapter that keeps which row is pressed.
 */
public interface SelectionOwner {
}
