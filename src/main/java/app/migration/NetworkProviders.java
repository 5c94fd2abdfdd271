/*
 * Holds one static CoreModule in companion, in the same way as the other provider holders.
 */
package app.migration;

public abstract class NetworkProviders {
	public static final CoreModule companion = new CoreModule(null);
}
