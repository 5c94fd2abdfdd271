/*
 * Listens for the dialog's button: a click cancels the dialog and, under the given lock, signals
 * the condition it was given, waking one thread that awaits it.
 */
package app.audio;

import android.content.DialogInterface;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class DialogReleaseListener implements DialogInterface.OnClickListener {
   public final ReentrantLock lock;
   public final Condition condition;

   public DialogReleaseListener(ReentrantLock lock, Condition condition) {
      this.lock = lock;
      this.condition = condition;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         this.condition.signal();
      } finally {
         lock.unlock();
      }

   }
}
