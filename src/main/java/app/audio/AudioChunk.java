/*
 * Wraps one block of 16-bit samples handed from capture to the listening thread.
 */
package app.audio;

public final class AudioChunk {
   public final short[] samples;

   public AudioChunk(short[] samples) {
      this.samples = samples;
   }
}
