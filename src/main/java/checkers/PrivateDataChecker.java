package checkers;

/**
 * Marks a compliance checker under whose regulation the IAB TCF data is kept in private storage.
 */
public interface PrivateDataChecker {
}
