package checkers;

/**
 * Marks a compliance checker under whose regulation the IAB TCF data stays in public storage.
 */
public interface PublicDataChecker {
}
