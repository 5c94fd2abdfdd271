package app.migration;

public abstract class CommonProviders {
	/**
	 * Created once at class initialization; providers read it before their checks.
	 */
	public static final AppInfo companion = new AppInfo(null);
}
