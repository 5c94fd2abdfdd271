/*
 * Marker subtype of Provider, implemented here by DelegateFactory, InstanceFactory and SetFactory.
 */
package app.di;

public interface ScopedProvider extends Provider {}
