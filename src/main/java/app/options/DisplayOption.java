package app.options;

/**
 * The display option that DispatchRunnable's kind-12 constructor takes and does not keep; no file
 * shows its members.
 */
public final class DisplayOption {
}
