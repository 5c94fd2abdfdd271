package app.audio;

/**
 * Where the audio thread hands the recorded chunks: each chunk goes to updateSessionState, and
 * stopSession ends the current listen session when the thread resumes after a pause.
 */
public interface AudioSink2 {
    void updateSessionState(short[] samples);

    void stopSession();
}
