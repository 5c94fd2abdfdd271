/*
 * Wraps a response body Source to count the bytes read and tell the Exchange when the body
 * finishes. complete() sends its bodyComplete report at most once. The body can finish by reaching
 * expectedLength, by end of stream, by close, or by an IOException, and read() and close() send
 * each of these paths to complete(). An expectedLength of -1 means the length is unknown.
 */
package network2;

import okio.Source;
import okio.ForwardingSource;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.EventListener;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealCall;

public final class CountingSource extends ForwardingSource {
    public final Exchange call;
    public final long expectedLength;
    public long bytesRead;
    public boolean completed;
    public boolean closed;
    public boolean pendingCallStart;

    public CountingSource(Exchange call, Source source, long expectedLength) {
        super(source);

        this.call = call;
        this.expectedLength = expectedLength;
        this.pendingCallStart = true;

        // A zero-length body is finished before any read, so complete reports at once.
        if (expectedLength == 0L) {
            complete((IOException) null);
        }

    }

    public final IOException complete(IOException e) {
        // Later calls pass e straight back, so only the first outcome reaches the Exchange.
        if (completed) return e;
        completed = true;

        if (e == null && pendingCallStart) {
            pendingCallStart = false;

            call.getEventListener$okhttp().getClass();
            Nd.s.f(call.getCall$okhttp(), "call");
        }

        return call.bodyComplete(bytesRead, true, false, e);
    }

    @Override
    public final void close() throws IOException {
        if (closed) return;
        // complete(null) runs after the delegate closes, so closing early counts as a normal
        // finish with the bytes read so far.
        closed = true;
        try {
            super.close();
            complete((IOException) null);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public final long read(okio.Buffer sink, long byteCount) {
        try {
            Nd.s.f(sink, "sink");
            if (!(closed)) {
                try {
                    long bytesRead = delegate().read(sink, byteCount);
                    // The first successful read clears this flag, so complete skips this step
                    // later.
                    if (pendingCallStart) {
                        pendingCallStart = false;

                        EventListener listener = call.getEventListener$okhttp();
                        RealCall networkCall = this.call.getCall$okhttp();
                        listener.getClass();
                        Nd.s.f(networkCall, "call");
                    }

                    if (bytesRead == -1L) {
                        complete((IOException) null);
                        return -1L;
                    }

                    long newBytesRead = this.bytesRead + bytesRead;
                    long expectedLength = this.expectedLength;

                    // Example: with expectedLength 10 and 6 bytes already read, a read of 4 gives
                    // 10, which is accepted and completes the body. A read of 5 gives 11 and
                    // throws.
                    if (expectedLength == -1L || newBytesRead <= expectedLength) {
                        this.bytesRead = newBytesRead;
                        if (newBytesRead == expectedLength) {
                            complete((IOException) null);
                        }
                        return bytesRead;
                    }

                    throw new ProtocolException("expected " + expectedLength + " bytes but received " + newBytesRead);
                } catch (IOException e) {
                    throw complete(e);
                }
            }
            // Reading after close fails here without touching the delegate.
            throw new IllegalStateException("closed");
        } catch (Throwable thrown) {
            // Checked IOExceptions pass through unwrapped, as from the Kotlin read this copies.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
