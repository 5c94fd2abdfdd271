/*
 * Holds one static CoreModule in companion, which several factories read through getClass.
 */
package app.migration;

public abstract class CommonProviders {
	public static final CoreModule companion = new CoreModule(null);
}
