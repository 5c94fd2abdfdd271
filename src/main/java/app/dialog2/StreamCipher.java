/*
 * Base with two uses: a dialog action holding an activity and button id, or a keyed generator
 * whose state comes from g4_2.c over a 32-byte key; keystream turns one block into 64 bytes.
 */
package app.dialog2;

import com.google.android.gms.internal.pal.g4_2;
import com.ixtenix.talkingfriends.FriendsBaseActivity;

import app.media.Preconditions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;

public abstract class StreamCipher {

    public final Object state;
    public final int counter;

    public StreamCipher(FriendsBaseActivity main, int buttonId) {
        Preconditions.checkNotNull(main, "main must not be null");
        this.state = main;
        this.counter = buttonId;
    }

    public StreamCipher(byte[] key, int nonce) throws InvalidKeyException {
        // Any key length other than 32 bytes is rejected before g4_2.c runs.
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.state = g4_2.c(key);
        this.counter = nonce;
    }

    public abstract int blockLength();

    public abstract int[] block(int[] states, int blockCount);

    public void notifyCanceled() {
        FriendsBaseActivity main = (FriendsBaseActivity) this.state;
        main.onDialogCanceled(this.counter);
    }

    public ByteBuffer keystream(int offset, byte[] nonce) {
        int i;
        int[] output = block(g4_2.c(nonce), offset);
        int[] workingState = (int[]) output.clone();
        g4_2.b(workingState);
        // Each of the 16 block words gets its g4_2.b-transformed copy added, with int wraparound;
        // the clone keeps the arrays apart.
        for (i = 0; i < 16; i++) {
            output[i] += workingState[i];
        }
        ByteBuffer buf = ByteBuffer.allocate(64);
        // Order is set before asIntBuffer because the int view takes it at creation; 16 ints fill
        // all 64 bytes.
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.asIntBuffer().put(output, 0, 16);
        return buf;
    }
}
