package casting;

/** Where casting the player to another screen stands. */
public enum CastState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}
