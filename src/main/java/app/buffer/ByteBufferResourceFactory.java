/*
 * Wraps each given ByteBuffer in a new ByteBufferResource and reports ByteBuffer as the accepted
 * type. Any other input fails the cast.
 */
package app.buffer;

import O0.f_2;
import O0.g;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public final class ByteBufferResourceFactory implements f_2 {
    @Override
    @NonNull
    public g build(Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return new ByteBufferResource(byteBuffer);
    }

    @Override
    public final Class b() {
        return ByteBuffer.class;
    }
}
