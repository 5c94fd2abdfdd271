package appsettings;

/**
 * The settings the recorder keeps (renderer.SoundRegistry.settings), which StartupRunnable reads
 * before it checks whether recording is enabled. It carries no members, as no caller reads any.
 */
public final class AppSettings {
}
