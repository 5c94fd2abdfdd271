/*
 * Empty marker interface with no members to implement.
 */
package app.adprovider;

public interface AdProviderMarker {}
