package renderer;

import android.media.AudioRecord;

import app.audio.AudioChunk;
import app.audio.AudioInputQueue;

/**
 * Reads the renderer's AudioRecord into its queue's chunks until stopped. While the queue is
 * paused (pauseCount above 0) it waits on resumed. A read takes bufferSize samples, or the
 * queue's bufferSize while none is set; the chunk is queued under this thread's monitor, which
 * the queue's pause() holds while it drops the queued chunks.
 */
public final class InputReaderThread extends Thread {
    public final Object queue;
    public int bufferSize;
    public volatile boolean stopped;

    public InputReaderThread(AudioInputQueue queue) {
        super(InputReaderThread.class.getSimpleName());
        this.queue = queue;
    }

    @Override
    public void run() {
        AudioInputQueue input = (AudioInputQueue) queue;
        while (!stopped) {
            input.lock.lock();
            try {
                while (input.pauseCount > 0 && !stopped) {
                    input.resumed.awaitUninterruptibly();
                }
            } finally {
                input.lock.unlock();
            }

            AudioRecord record = AnimationRenderer.getInstance().audioRecord;
            if (stopped || record == null) {
                return;
            }

            int size;
            synchronized (this) {
                size = bufferSize == 0 ? input.bufferSize : bufferSize;
            }
            short[] samples = new short[size];
            int read = record.read(samples, 0, size);
            if (read <= 0) {
                continue;
            }
            short[] chunk = new short[read];
            System.arraycopy(samples, 0, chunk, 0, read);
            synchronized (this) {
                input.chunks.offer(new AudioChunk(chunk));
            }

            input.lock.lock();
            try {
                input.dataAvailable.signal();
            } finally {
                input.lock.unlock();
            }
        }
    }
}
