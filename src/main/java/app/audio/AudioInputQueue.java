/*
 * Starts microphone capture for an AudioProcessThread and holds the chunk queue that its
 * InputReaderThread fills and the owner's run() loop takes from. Construction starts the reader,
 * then waits for the renderer's AudioRecord and starts it, showing a dialog if starting fails.
 * pause() counts nested pauses under the fair lock, and the owner's release() counts them back
 * down and signals resumed.
 */
package app.audio;

import android.app.AlertDialog;

import app.permission.Permission;
import app.permission.Permissions;

import com.ixtenix.talkingginger.TalkingGingerApplication;
import com.zk.adengine.lk_view.ShowDialogTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import prompt.PermissionPromptThread;

import renderer.AnimationRenderer;
import renderer.InputReaderThread;

public final class AudioInputQueue {
   public final ReentrantLock lock = new ReentrantLock(true);
   public final Condition dataAvailable;
   public final Condition resumed;
   public int pauseCount;
   public final InputReaderThread reader;
   public final int bufferSize;
   public boolean stopped;
   public final AudioProcessThread owner;
   public final LinkedBlockingQueue chunks;

   public AudioInputQueue(AudioProcessThread owner) {
      this.dataAvailable = this.lock.newCondition();
      this.resumed = this.lock.newCondition();
      // Integer.MIN_VALUE marks that pause() has never run; pause() turns it into 0 before
      // counting, and the owner's release() skips its decrement while the marker is still set.
      this.pauseCount = -2147483648;
      // A tenth of a second of samples, e.g. 1600 at a rate of 16000.
      this.bufferSize = TalkingGingerApplication.sampleRate / 10;
      this.owner = owner;
      this.chunks = new LinkedBlockingQueue();
      // The reader starts before recording does, and startRecording() may block this constructor
      // until the renderer's AudioRecord exists.
      this.reader = new InputReaderThread(this);
      this.reader.start();
      startRecording();
   }

   public static void showMicPermissionDialog() {
      if (Permissions.isGranted(TalkingGingerApplication.activity, Permission.MICROPHONE)) {
         ReentrantLock lock = new ReentrantLock();
         Condition condition = lock.newCondition();
         AlertDialog.Builder builder = new AlertDialog.Builder(TalkingGingerApplication.activity);
         builder.setTitle(TalkingGingerApplication.activity.getResources().getString(2132017197));
         builder.setMessage(TalkingGingerApplication.activity.getResources().getString(2132017195));
         builder.setCancelable(false);
         // The positive button's listener signals this lock's condition.
         builder.setPositiveButton(TalkingGingerApplication.activity.getResources().getString(2132017196), new DialogReleaseListener(lock, condition));
         // The lock stays held until the dialog is posted to the UI thread and the prompt thread,
         // which shares the lock and condition, has been started.
         lock.lock();

         try {
            TalkingGingerApplication.activity.runOnUiThread(new ShowDialogTask(builder, 10));
            (new PermissionPromptThread(lock, condition)).start();
         } finally {
            lock.unlock();
         }

      }
   }

   public static void startRecording() {
      AnimationRenderer.getInstance().renderLock.lock();

      try {
         // Interrupts are swallowed, so the wait simply resumes until the AudioRecord is set.
         while(AnimationRenderer.getInstance().audioRecord == null) {
            try {
               AnimationRenderer.getInstance().renderCondition.await();
            } catch (InterruptedException e) {
            }
         }
      } finally {
         AnimationRenderer.getInstance().renderLock.unlock();
      }

      try {
         // An AudioRecord that was not initialized throws IllegalStateException here, which leads
         // to the dialog.
         AnimationRenderer.getInstance().audioRecord.startRecording();
      } catch (IllegalStateException e) {
         showMicPermissionDialog();
      }

   }

   public final void pause() {
      ReentrantLock queueLock = this.lock;
      queueLock.lock();

      try {
         if (this.pauseCount == -2147483648) {
            this.pauseCount = 0;
         }

         ++this.pauseCount;
         // Only the first of nested pauses does the work below; later ones just raise the count.
         if (this.pauseCount > 1) {
            return;
         }

         this.owner.getClass();
         this.owner.processor.reset();
         InputReaderThread reader = this.reader;
         // Under the reader's monitor, a zero buffer size becomes recordBufferSize / 8 and queued
         // chunks are discarded, so nothing captured before the pause is processed.
         synchronized(reader) {
            if (reader.bufferSize == 0) {
               reader.bufferSize = TalkingGingerApplication.recordBufferSize / 8;
            }

            ((AudioInputQueue) reader.queue).chunks.clear();
         }

         this.dataAvailable.signal();
      } finally {
         queueLock.unlock();
      }

   }
}
