/*
 * Type with no fields or methods, so its instances carry no state at all.
 */
package app.billing2;

public final class PlaceholderState {
}
