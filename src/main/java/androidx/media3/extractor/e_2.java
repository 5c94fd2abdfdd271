/*
 * Static helpers for a TrackOutput. c and b forward to the sampleData overloads with the last
 * argument fixed at 0, and b returns the int that sampleData gives back. a does nothing with its
 * long.
 */
package androidx.media3.extractor;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public abstract class e_2 {
    public static void c(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int i) {
        trackOutput.sampleData(parsableByteArray, i, 0);
    }

    public static int b(TrackOutput trackOutput, DataReader dataReader, int i, boolean z) throws IOException {
        return trackOutput.sampleData(dataReader, i, z, 0);
    }

    public static void a(TrackOutput trackOutput, long j) {
    }
}
