/*
 * Holds one ByteBuffer and hands back that same buffer, with its position reset to zero, each time
 * rewindAndGet is called. Its a() callback is empty.
 */
package app.buffer;

import O0.g;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferResource implements g {
    public final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final void a() {
    }

    @Override
    @NonNull
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }
}
