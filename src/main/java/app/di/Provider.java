/*
 * Marker subtype of javax.inject.Provider that this package's providers implement.
 */
package app.di;

public interface Provider extends javax.inject.Provider {}
