/*
 * Holds 16-bit samples and either plays them through a new AudioTrack on each play() or reads them
 * out in tenth-second blocks via nextChunk(). While a track plays, the renderer's listener thread
 * is held, so listening stays blocked until releaseTrack() or abandonTrack() unholds it. Marker
 * callbacks on one shared handler thread call onPlayFinished() or loop the track. play(), attach()
 * and preload() also record the clip in the renderer's per-frame SoundRegistry lists.
 */
package app.audio;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

import com.ixtenix.talkingginger.TalkingGingerApplication;

import renderer.AnimationRenderer;
import renderer.SoundRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import threading.LoadThread;

public abstract class SoundClip implements Cloneable {
   /**
    * One background HandlerThread delivers marker callbacks for all clips.
    */
   public static final Handler callbackHandler;
   public boolean active;
   /**
    * Above zero, onPlayFinished() starts a LoadThread instead of releasing the track itself.
    */
   public long stopDelayMs;
   public float volume;
   public short[] samples;
   public int headPosition;
   public int sampleCount;
   public final ReentrantLock lock;
   public final Condition condition;
   public boolean preloaded;
   public AudioTrack track;
   public int readPosition;
   public final int sampleRate;
   /**
    * Counts plays started but not yet finished; abandonTrack() and onPlayFinished() lower it.
    */
   public int pendingPlays;
   public AudioProcessThread processor;
   public int writtenFrames;
   public int loopLength;
   public int loopStart;
   public int loopEnd;
   public float fadeStep;
   public boolean looping;
   /**
    * attach() registers the clip only on its first call.
    */
   public int registerCount;
   public int padFrames;
   public long tailMs;
   /**
    * Silence placed before the samples: sampleRate * leadInMs / 1000 samples, e.g. 4000 for 250 ms
    * at 16000; long arithmetic keeps the product from overflowing int.
    */
   public long leadInMs;

   public SoundClip() {
      this.active = true;
      this.stopDelayMs = 0L;
      this.volume = 1.0F;
      this.lock = new ReentrantLock();
      this.condition = this.lock.newCondition();
      this.track = null;
      this.readPosition = 0;
      this.sampleRate = TalkingGingerApplication.sampleRate;
   }

   static {
      HandlerThread thread = new HandlerThread("SoundHandlerThread");
      thread.start();
      callbackHandler = new Handler(thread.getLooper());
   }

   public SoundClip trimFront(int tenths) {
      int offset = this.sampleRate * tenths / 10;
      // An offset that reaches the sample count leaves the clip unchanged and returns null; e.g. 3
      // tenths at 16000 drops 4800 samples.
      if (offset >= this.sampleCount) {
         return null;
      } else {
         this.sampleCount -= offset;
         short[] trimmed = new short[this.sampleCount];
         System.arraycopy(this.samples, offset, trimmed, 0, this.sampleCount);
         this.samples = trimmed;
         return this;
      }
   }

   /**
    * These are no-ops here, so the samples stay resident; DirectSoundClip counts retains instead.
    */
   public void retainSamples() {
   }

   public void releaseSamples() {
   }

   public final void fade() {
      // The volume is clamped at 0 and applied to both channels of the track.
      if (this.fadeStep != 0.0F) {
         this.volume -= this.fadeStep;
         if (this.volume < 0.0F) {
            this.volume = 0.0F;
         }

         if (this.track != null) {
            this.track.setStereoVolume(this.volume, this.volume);
         }

      }
   }

   public short[] nextChunk() {
      short[] data = this.samples;
      int available = this.sampleCount;
      // The padding is rebuilt on every call, so readPosition counts padded samples.
      if (this.leadInMs != 0L) {
         int padding = (int)((long)this.sampleRate * this.leadInMs / 1000L);
         short[] padded = new short[data.length + padding];
         System.arraycopy(data, 0, padded, padding, data.length);
         data = padded;
         available += padding;
      }

      int position = this.readPosition;
      // Past the data, only a looping clip with a loop end goes on; otherwise null marks the end.
      if (position < available || this.loopEnd > 0 && this.looping) {
         int chunkSize = this.sampleRate / 10;
         short[] chunk = new short[chunkSize];
         // The loop path applies only while looping with no fade, once this chunk reaches past
         // loopStart.
         if (this.loopEnd > 0 && position + chunkSize > this.loopStart && this.fadeStep == 0.0F && this.looping) {
            // Past loopEnd, reading restarts at loopStart; after the final += the position sits
            // one chunk beyond it.
            if (position > this.loopEnd) {
               this.readPosition = this.loopStart;
               if (this.loopStart + chunkSize > data.length) {
                  System.arraycopy(data, this.loopStart, chunk, 0, data.length - this.loopStart);
                  Arrays.fill(chunk, data.length - this.readPosition, chunkSize, (short) 0);
               } else {
                  System.arraycopy(data, this.loopStart, chunk, 0, chunkSize);
               }
            } else if (position + chunkSize > data.length) {
               System.arraycopy(data, position, chunk, 0, data.length - position);
               int start = this.loopStart;
               int offset = data.length - this.readPosition;
               System.arraycopy(data, start, chunk, offset, chunkSize - offset);
            } else {
               System.arraycopy(data, position, chunk, 0, chunkSize);
            }
         } else {
            // Outside the loop, samples missing at the end stay zero.
            if (position >= data.length) {
               // Past the end of the data the chunk stays silent.
            } else if (position + chunkSize > data.length) {
               System.arraycopy(data, position, chunk, 0, data.length - position);
               Arrays.fill(chunk, data.length - this.readPosition, chunkSize, (short) 0);
            } else {
               System.arraycopy(data, position, chunk, 0, chunkSize);
            }

         }

         // Each chunk lowers volume by fadeStep; below 1 the samples are scaled and truncated,
         // e.g. 1001 at 0.5 becomes 500.
         if (this.fadeStep != 0.0F) {
            this.volume -= this.fadeStep;
         }

         if (this.volume < 1.0F) {
            if (this.volume < 0.0F) {
               this.volume = 0.0F;
            }

            for(int i = 0; i < chunkSize; ++i) {
               short sample = chunk[i];
               chunk[i] = (short)((int)((float)sample * this.volume));
            }
         }

         // The position advances a full chunk even when the chunk was short.
         this.readPosition += chunkSize;
         return chunk;
      } else {
         return null;
      }
   }

   /**
    * Compares only the identity of the samples array, so clips sharing one array are equal; a clip
    * without samples equals only itself.
    */
   public final boolean equals(Object other) {
      if (other instanceof SoundClip) {
         return this == other || this.samples != null && ((SoundClip)other).samples == this.samples;
      } else {
         return false;
      }
   }

   /**
    * hold() here is paired with unhold() in releaseTrack(), or in the next play() if the track is
    * still held then; pendingPlays is paired with onPlayFinished().
    */
   public synchronized void play() {
      if (this.samples != null && this.sampleCount > 0 && ++this.pendingPlays != 0) {
         // A track still held from an earlier play is released (which stops it) before a new one
         // replaces it, and its hold is undone.
         if (this.track != null) {
            this.track.release();
            this.track = null;
            if (this.processor != null) {
               this.processor.unhold();
            }
         }

         // The current listener thread is held for this play, so listening stays blocked while the
         // clip sounds.
         this.processor = AnimationRenderer.getInstance().listenerThread;
         if (this.processor != null) {
            this.processor.hold();
         }

         short[] data = this.samples;
         int length = this.sampleCount;
         if (this.leadInMs != 0L) {
            int padding = (int)((long)this.sampleRate * this.leadInMs / 1000L);
            short[] padded = new short[data.length + padding];
            System.arraycopy(data, 0, padded, padding, data.length);
            data = padded;
            length += padding;
         }

         // Capping length at the array size keeps write() in bounds.
         if (length > data.length) {
            length = data.length;
         }

         AudioTrack track = new AudioTrack(3, this.sampleRate, 2, 2, length * 4, 0);
         this.writtenFrames = track.write(data, 0, length);
         // On write() error codes -2 and -3, the track is dropped and this play's hold and pending
         // count are undone.
         if (this.writtenFrames == -2) {
            this.abandonTrack(track);
            return;
         }

         if (this.writtenFrames == -3) {
            this.abandonTrack(track);
            return;
         }

         // Integer.MAX_VALUE as loopEnd means looping to the end of what was written.
         if (this.loopEnd == Integer.MAX_VALUE) {
            this.loopEnd = this.writtenFrames;
         }

         // With a loop end the marker sits there and the listener loops; otherwise it sits
         // loopLength past the last written frame and ends the play.
         if (this.loopEnd > 0) {
            track.setNotificationMarkerPosition(this.loopEnd);
            track.setPlaybackPositionUpdateListener(new PlaybackMarkerListener(this, 1), callbackHandler);
         } else {
            track.setNotificationMarkerPosition(this.writtenFrames - 1 + this.loopLength);
            track.setPlaybackPositionUpdateListener(new PlaybackMarkerListener(this, 0), callbackHandler);
         }

         track.setPlaybackHeadPosition(this.headPosition);

         try {
            track.play();
         } catch (IllegalStateException e) {
            track.release();
            throw new IllegalStateException("Uninitialised AudioTrack, sRate = " + this.sampleRate + ", atBufferSize = " + length * 2, e);
         }

         // Preloaded clips are not added to the registry's sounds here.
         if (!this.preloaded && AnimationRenderer.getInstance() != null && AnimationRenderer.getInstance().frameBuffers != null) {
            AnimationRenderer.getInstance().frameBuffers.addSound(this);
         }

         this.track = track;
      }
   }

   public final void preload() {
      // An infinite fadeStep makes the next fade() or nextChunk() drop the volume to 0.
      this.fadeStep = Float.POSITIVE_INFINITY;
      this.volume = 1.0F;
      this.attach();
      SoundRegistry registry = AnimationRenderer.getInstance().frameBuffers;
      synchronized(registry) {
         // The clip joins the current frame's preload list, created on first use, only if the
         // registry is active and unpaused and frameIndex lies within its frames.
         if (registry.active && !registry.paused) {
            int frame = registry.frameIndex;
            if (frame >= 0 && frame < registry.frames.length) {
               if (registry.soundPreloads[frame] == null) {
                  registry.soundPreloads[frame] = new ArrayList();
               }

               registry.soundPreloads[frame].add(this);
            }
         }
      }
   }

   /**
    * Undoes what play() did before write() failed: the track, the hold and the pending count.
    */
   private void abandonTrack(AudioTrack track) {
      track.release();
      if (this.processor != null) {
         this.processor.unhold();
      }
      --this.pendingPlays;
   }

   public final int hashCode() {
      // Hashes the identity of the samples array, matching equals(), so clips sharing the array
      // hash alike.
      return System.identityHashCode(this.samples);
   }

   public final void attach() {
      if (this.track != null) {
         try {
            // Re-arms an existing track's marker with an ending listener, so a looping track stops
            // at its end; errors from a released track are ignored.
            this.track.setNotificationMarkerPosition(this.writtenFrames - 1 + this.loopLength);
            this.track.setPlaybackPositionUpdateListener(new PlaybackMarkerListener(this, 0), callbackHandler);
         } catch (IllegalStateException e) {
         }
      }

      int count = this.registerCount;
      this.registerCount = count + 1;
      if (count <= 0) {
         SoundRegistry registry = AnimationRenderer.getInstance().frameBuffers;
         synchronized(registry) {
            if (registry.active && !registry.paused) {
               int frame = registry.frameIndex;
               if (frame >= 0 && frame < registry.frames.length) {
                  if (registry.soundAttaches[frame] == null) {
                     registry.soundAttaches[frame] = new ArrayList();
                  }

                  registry.soundAttaches[frame].add(this);
               }
            }
         }
      }

   }

   public void onPlayFinished() {
      synchronized(this) {
         // Marker callbacks that arrive with no pending plays are ignored.
         if (this.pendingPlays == 0) {
            return;
         }

         --this.pendingPlays;
      }

      if (this.stopDelayMs <= 0L) {
         this.releaseTrack();
      } else {
         (new LoadThread(this, 6)).start();
      }

   }

   public final void releaseTrack() {
      synchronized(AnimationRenderer.getInstance()) {
         if (AnimationRenderer.getInstance().frameBuffers != null) {
            AnimationRenderer.getInstance().frameBuffers.removeSound(this);
         }

         if (this.track != null) {
            // A track whose state is not 1 is left in place and stays held.
            if (this.track.getState() != 1) {
               return;
            }

            this.track.flush();
            this.track.stop();
            this.track.release();
            this.track = null;
            if (this.processor != null) {
               this.processor.unhold();
            }
         }

      }
   }

   public SoundClip newInstance() {
      // Base clips are shared rather than copied.
      return this;
   }
}
