/*
 * Wraps a byte array as a resource whose type is byte[] and whose size is the array length.
 * Recycling does nothing, so the array stays in place.
 */
package app.buffer;

import Q0.C_2;

import androidx.annotation.NonNull;

public final class ByteArrayResource implements C_2 {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // A null array throws here, so bytes is never null after construction.
        com.bumptech.glide.util.Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public final Class a() {
        return byte[].class;
    }

    @Override
    @NonNull
    public Object get() {
        return this.bytes;
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    public final void recycle() {
    }
}
