/*
 * Value holding a response's protocol, status code and reason phrase, which toString renders back
 * as a status line.
 */
package app.http2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;

/**
 * HTTP status line.
 */
public final class StatusLine {

    public static final StatusLineCompanion Companion = new StatusLineCompanion(null);
    public final Protocol protocol;
    public final int code;
    public final String message;

    public StatusLine(Protocol protocol, int code, String message) {
        // Protocol and message must be non-null; the Intrinsics checks throw NullPointerException
        // otherwise.
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(message, "message");
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Protocol protocol = this.protocol;
        Protocol http10 = Protocol.HTTP_1_0;
        // Only HTTP_1_0 prints as HTTP/1.0; every other protocol, HTTP/2 included, prints as
        // HTTP/1.1. Example: HTTP_2, 200, "OK" gives "HTTP/1.1 200 OK".
        if (protocol == http10) {
            sb.append("HTTP/1.0");
        } else {
            sb.append("HTTP/1.1");
        }
        sb.append(' ');
        sb.append(code);
        sb.append(' ');
        sb.append(message);
        String s = sb.toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder().apply(builderAction).toString()");
        return s;
    }
}
