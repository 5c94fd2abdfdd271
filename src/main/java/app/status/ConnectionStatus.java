package app.status;

/**
 * The outcome of connecting to a Play services API: code 0 is success, any other code names the
 * failure (4: sign-in required, 10: developer error).
 */
public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{code=" + code + "}";
    }
}
