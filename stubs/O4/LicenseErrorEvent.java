// Stand-in for JW Player's LicenseErrorEvent: a plain value that the player hands to its listeners
// (P4), with the fields they read.
package O4;

public final class LicenseErrorEvent {
    public final int count;

    public LicenseErrorEvent(int count) {
        this.count = count;
    }
}
