/*
 * Contract for one HTTP exchange on a connection: write the request headers and body, flush and
 * finish the request, then read the response headers and open the response body; cancel aborts the
 * exchange.
 */
package app.http2;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

/** Writes HTTP requests and reads HTTP responses on a connection. */
public interface HttpCodec {

    RealConnection connection();

    Sink createRequestBody(Request request, long contentLength);

    void writeRequestHeaders(Request request) throws IOException;

    void flushRequest();

    void finishRequest();

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(Response response);

    Source openResponseBody(Response response);

    void cancel();
}
