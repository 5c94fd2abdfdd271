/*
 * Holds one shared CoreModule companion, created once when this class initialises.
 */
package app.migration;

public abstract class ContextHolder {
	public static final CoreModule companion = new CoreModule(null);
}
