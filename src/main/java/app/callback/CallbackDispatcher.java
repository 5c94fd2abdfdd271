/*
 * Runnable that forwards one lifecycle event to the delegate of a DownloadCallback: mode 0 calls
 * onStart, and every other mode calls onCancel.
 */
package app.callback;

import media.cache.DownloadCallback;

public final class CallbackDispatcher implements Runnable
{
   public final DownloadCallback holder;
   public final int mode;

   public CallbackDispatcher(DownloadCallback holder, int mode)
   {
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public void run()
   {
      switch(mode)
      {
         case 0:
            holder.delegate.onStart();
            return;
         default:
            holder.delegate.onCancel();
            return;
      }
   }
}
