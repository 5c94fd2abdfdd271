/*
 * Factory whose get returns a new, empty PlaceholderState on every call.
 */
package app.billing2;

public final class PlaceholderProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new PlaceholderState();
    }
}
