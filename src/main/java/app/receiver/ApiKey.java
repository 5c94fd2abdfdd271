package app.receiver;

/**
 * Identifies one Play services API in ApiManager's table of clients. Keys compare by identity:
 * each API holds one key.
 */
public final class ApiKey {
}
