/*
 * Runs the listening loop: it builds an AudioInputQueue, takes captured chunks from it and hands
 * each one to the sink while listening is not blocked, then drains the queue and winds audio down
 * on stop. refCount, holdCount and suspended form a counter guarded by this monitor. The recorder
 * is suspended through pause() when no reference or hold remains, and resumed through its
 * pauseCount when a reference returns. requestStop() flags the queue and reader and pushes an
 * empty chunk so that a blocked take() returns.
 */
package app.audio;

import app.holder2.TaggedHolder;

import com.ixtenix.talkingginger.TalkingGingerApplication;

import audio.AudioSettings;

import dsp.SampleProcessor;

import java.util.concurrent.locks.ReentrantLock;

import renderer.AnimationRenderer;

import scene.SceneManager;

import tokens.TokenPool;

public final class AudioProcessThread extends Thread {
   /**
    * Static overrides copied into each new processor; -1 (or -1.0) keeps the processor's own
    * value.
    */
   public static int listenFrames = -1;
   public static double listenThreshold = -1.0D;
   public final boolean active = true;
   public AudioSink2 sink;
   public final ReentrantLock lock = new ReentrantLock();
   public final SampleProcessor processor;
   public boolean stopRequested;
   public int refCount;
   public AudioInputQueue recorder;
   public boolean suspended;
   public int holdCount;
   public final Object monitor;
   public final TokenPool finishLatch;

   public AudioProcessThread(AudioSink2 sink) {
      super(AudioProcessThread.class.getSimpleName());
      this.lock.newCondition();
      this.refCount = 1;
      this.stopRequested = false;
      this.monitor = new Object();
      this.finishLatch = new TokenPool(5);
      this.sink = sink;
      if (this.sink == null) {
         // Without a sink, the thread reports to a TaggedHolder of its own.
         this.sink = new TaggedHolder(this, 26);
      }

      AudioSettings settings = TalkingGingerApplication.audioSettings;
      int sampleRate = TalkingGingerApplication.sampleRate;
      this.sink.getClass();
      // The second argument is sampleRate * 15, e.g. 240000 at 16000.
      this.processor = new SampleProcessor(settings, sampleRate * 15, sampleRate);
      if (listenFrames != -1) {
         this.processor.listenFrames = listenFrames;
      }

      if (listenThreshold != -1.0D) {
         this.processor.listenThreshold = listenThreshold;
      }

   }

   public final synchronized void wake() {
      this.notify();
   }

   public final synchronized void hold() {
      // release() runs before holdCount rises, so it sees the old hold count and may resume the
      // recorder; a hold()/unhold() pair leaves refCount unchanged.
      this.release();
      ++this.holdCount;
   }

   public final synchronized void release() {
      ++this.refCount;
      // Resumes only with no holds, at least one reference and a suspended recorder.
      if (this.holdCount <= 0) {
         if (this.refCount >= 1) {
            if (this.suspended) {
               this.suspended = false;
               AudioInputQueue recorder = this.recorder;
               ReentrantLock recorderLock = recorder.lock;
               recorderLock.lock();

               try {
                  if (recorder.pauseCount != -2147483648) {
                     int previous = recorder.pauseCount--;
                     // Signals only if the count was non-negative before the decrement, e.g. 1
                     // becomes 0 and signals.
                     if (previous >= 0) {
                        recorder.resumed.signal();
                     }
                  }
               } finally {
                  recorderLock.unlock();
               }

               ((TaggedHolder)this.sink).stopSession();
            }

         }
      }
   }

   public final synchronized void unhold() {
      --this.holdCount;
      // Lowering holdCount first lets pauseWork() suspend when this was the last hold and no
      // reference remains.
      this.pauseWork();
   }

   public final synchronized void pauseWork() {
      --this.refCount;
      if (this.holdCount <= 0) {
         if (this.refCount <= 0) {
            if (!this.suspended) {
               this.suspended = true;
               // The recorder clears queued chunks and resets the processor.
               this.recorder.pause();
               this.notify();
            }

         }
      }
   }

   public final synchronized void requestStop() {
      if (this.recorder != null) {
         // The empty chunk wakes run() from take() so it leaves its loop.
         this.recorder.reader.stopped = true;
         AudioInputQueue recorder = this.recorder;
         recorder.stopped = true;

         try {
            recorder.chunks.put(new AudioChunk(new short[0]));
         } catch (InterruptedException e) {
         }
      }

      this.stopRequested = true;
   }

   /**
    * Blocked when there is no scene, the scene is not listening, a clip plays or the recorder is
    * suspended.
    */
   public final synchronized boolean isBlocked() {
      if (SceneManager.getInstance().current == null) {
         return true;
      } else if (!SceneManager.getInstance().current.isListening()) {
         return true;
      } else {
         // Blocked while a clip holds the thread (Ginger's own sound) or the recorder is suspended.
         return this.holdCount > 0 || this.suspended;
      }
   }

   public final void run() {
      synchronized(this) {
         // A stop requested before the thread runs ends it without building a recorder, whose
         // constructor can block.
         if (this.stopRequested) {
            return;
         }

         this.recorder = new AudioInputQueue(this);
      }

      this.refCount = 1;
      synchronized(this) {
         this.notify();
      }

      while(!this.stopRequested) {
         AudioInputQueue recorder = this.recorder;
         recorder.getClass();

         short[] chunk = null;
         try {
            // An interrupt leaves chunk null and falls through to the stop check.
            chunk = ((AudioChunk) recorder.chunks.take()).samples;
         } catch (InterruptedException e) {}

         if (recorder.stopped || this.stopRequested) {
            break;
         }

         if (!this.isBlocked()) {
            // Locking and unlocking waits until any other holder lets go; stop and blocking are
            // rechecked because they may have changed meanwhile.
            this.lock.lock();
            this.lock.unlock();
            if (this.stopRequested) {
               break;
            }

            if (!this.isBlocked()) {
               ((TaggedHolder) this.sink).updateSessionState(chunk);
            }
         }
      }

      TokenPool latch = this.finishLatch;
      this.recorder.chunks.size();
      latch.getClass();

      // Drain what is left in the queue before finishing
      while(true) {
         // Leftover chunks are passed to the sink until poll() finds the queue empty.
         AudioChunk dataChunk = (AudioChunk) this.recorder.chunks.poll();
         short[] samples;
         if (dataChunk == null) {
            samples = null;
         } else {
            samples = dataChunk.samples;
         }

         if (samples == null) {
            synchronized(this) {
               // Once empty, the renderer's audio is finished, one waiter on monitor is notified
               // and the AudioRecord is stopped when getState() returns 3.
               AnimationRenderer.getInstance().frameBuffers.finishAudio();
            }

            latch = this.finishLatch;
            latch.getClass();
            synchronized(this.monitor) {
               this.monitor.notify();
            }

            this.recorder.getClass();
            if (AnimationRenderer.getInstance().audioRecord != null && AnimationRenderer.getInstance().audioRecord.getState() == 3) {
               AnimationRenderer.getInstance().audioRecord.stop();
            }

            return;
         }

         ((TaggedHolder)this.sink).updateSessionState(samples);
         synchronized(this) {
            latch = this.finishLatch;
            latch.getClass();
         }
      }
   }

   public static void feed(AudioProcessThread thread, short[] samples) {
      SampleProcessor processor = thread.processor;
      int length = samples.length;
      // Calls on the same processor are serialized by its monitor.
      synchronized(processor) {
         processor.process(samples, length);
      }
   }
}
