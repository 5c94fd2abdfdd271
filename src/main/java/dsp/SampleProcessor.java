package dsp;

import audio.AudioSettings;

/**
 * Tells speech in the recorded samples. A chunk whose peak reaches listenThreshold (a share of
 * full scale) is loud. The first loud chunk starts speaking; once listenFrames chunks in a row
 * stay quiet, or the speech has reached capacity samples, it is finished. The speech's samples are
 * kept until takeSpeech() hands them over; reset() forgets the speech and starts listening anew.
 */
public final class SampleProcessor {
    public final AudioSettings settings;
    public final int sampleRate;
    /** Quiet chunks in a row that end the speech. */
    public int listenFrames = 5;
    /** Peak, as a share of full scale, from which a chunk counts as loud. */
    public double listenThreshold = 0.1d;
    public boolean speaking;
    public boolean finished;
    private final int capacity;
    private int recordedLength;
    private int quietFrames;
    private short[] speech;

    public SampleProcessor(AudioSettings settings, int capacity, int sampleRate) {
        this.settings = settings;
        this.sampleRate = sampleRate;
        this.capacity = capacity;
    }

    public synchronized void reset() {
        speaking = false;
        finished = false;
        recordedLength = 0;
        quietFrames = 0;
    }

    public synchronized void process(short[] samples, int length) {
        if (finished || samples == null || length <= 0) {
            return;
        }
        int peak = 0;
        for (int i = 0; i < length; i++) {
            peak = Math.max(peak, Math.abs((int) samples[i]));
        }
        boolean loud = peak / 32768.0d >= listenThreshold;
        if (!speaking) {
            if (!loud) {
                return;
            }
            speaking = true;
        }
        if (speech == null) {
            speech = new short[capacity];
        }
        int kept = Math.min(capacity - recordedLength, length);
        System.arraycopy(samples, 0, speech, recordedLength, kept);
        recordedLength += kept;
        quietFrames = loud ? 0 : quietFrames + 1;
        if (quietFrames >= listenFrames || recordedLength == capacity) {
            finished = true;
        }
    }

    /**
     * The finished speech at the settings' pitch (read at pitch times the speed, so 2.0 is an
     * octave up and half as long), then listens anew; null while no speech is finished.
     */
    public synchronized short[] takeSpeech() {
        if (!finished) {
            return null;
        }
        float pitch = settings == null ? 1.0f : settings.pitch;
        short[] pitched = new short[(int) (recordedLength / pitch)];
        for (int i = 0; i < pitched.length; i++) {
            pitched[i] = speech[Math.min(recordedLength - 1, (int) (i * pitch))];
        }
        reset();
        return pitched;
    }
}
