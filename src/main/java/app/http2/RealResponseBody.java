/*
 * Response body that reports a fixed length and content type and reads its bytes from a given
 * buffered source.
 */
package app.http2;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * An HTTP response body.
 */
public final class RealResponseBody extends ResponseBody {
    public final String contentTypeHeader;
    public final long contentLengthValue;
    public final BufferedSource bodySource;

    public RealResponseBody(String contentTypeHeader, long contentLengthValue, BufferedSource bodySource) {
        this.contentTypeHeader = contentTypeHeader;
        this.contentLengthValue = contentLengthValue;
        this.bodySource = bodySource;
    }

    @Override
    public final long contentLength() {
        return contentLengthValue;
    }

    @Override
    public final MediaType contentType() {
        // The type is parsed again on every call from the raw header text; with no header, or with
        // text that OkHttp's MediaType.parse cannot read, the result is null.
        String str = contentTypeHeader;
        MediaType mediaType;
        if (str != null) {
            mediaType = MediaType.Companion.parse(str);
        } else {
            mediaType = null;
        }
        return mediaType;
    }

    @Override
    public final BufferedSource source() {
        // The same source object is returned on every call, so all readers share one read
        // position.
        return bodySource;
    }
}
