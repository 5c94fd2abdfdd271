/*
 * Network listener: implementers must handle availability, while loss is ignored by default.
 */
package app.connectivity;

public interface ConnectivityCallback {
    void onNetworkAvailable();

    default void onNetworkLost() {
    }
}
