/*
 * Keeps its samples in a shared direct ShortBuffer and copies them into a heap array only while
 * needed. A positive retainCount pins the array; otherwise the array is dropped after each play or
 * chunk.
 */
package app.audio;

import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public final class DirectSoundClip extends PlainSoundClip {
   public ShortBuffer buffer;
   public int retainCount;

   public final void releaseSamples() {
      synchronized(this) {
         --this.retainCount;
         this.unloadIfUnused();
      }
   }

   public final short[] nextChunk() {
      synchronized(this) {
         this.loadSamples();
         if (this.samples == null) {
            // With no samples and no buffer, the clip yields a tenth of a second of silence
            // instead of null.
            return new short[TalkingGingerApplication.sampleRate / 10];
         } else {
            try {
               short[] chunk = super.nextChunk();
               return chunk;
            } finally {
               this.unloadIfUnused();
            }
         }
      }
   }

   public final void retainSamples() {
      synchronized(this) {
         ++this.retainCount;
      }
   }

   public final void play() {
      synchronized(this) {
         this.loadSamples();
         super.play();
         this.unloadIfUnused();
      }
   }

   public final void loadSamples() {
      synchronized(this) {
         if (this.samples != null) {
            return;
         } else if (this.buffer == null) {
            return;
         } else {
            ShortBuffer source = this.buffer;
            synchronized(source) {
               ((Buffer) this.buffer).rewind();
               this.sampleCount = this.buffer.capacity();
               this.samples = new short[this.sampleCount];
               this.buffer.get(this.samples);
            }
         }
      }
   }

   public final void unloadIfUnused() {
      synchronized(this) {
         if (this.retainCount > 0) {
            return;
         }

         this.samples = null;
      }
   }

   public final SoundClip trimFront(int tenths) {
      // Sets the start frame used by play() instead of copying samples, e.g. 5 tenths at 16000
      // gives 8000.
      this.headPosition = tenths * TalkingGingerApplication.sampleRate / 10;
      return this;
   }

   public SoundClip newInstance() {
      DirectSoundClip copy = new DirectSoundClip();
      // Copies share the buffer and, when loaded, the samples array, so they compare equal; retain
      // count and playback state start fresh.
      copy.buffer = this.buffer;
      copy.samples = this.samples;
      copy.sampleCount = this.sampleCount;
      return copy;
   }
}
