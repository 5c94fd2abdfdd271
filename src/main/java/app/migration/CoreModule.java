package app.migration;

/**
 * Companion of the DI modules: it holds no state, and the providers read it only so that the
 * module class is initialised before they build anything. The argument is Kotlin's
 * default-constructor marker and is not used.
 */
public final class CoreModule {
	public CoreModule(Object defaultConstructorMarker) {
	}
}
