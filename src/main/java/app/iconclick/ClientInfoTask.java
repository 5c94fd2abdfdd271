/*
 * Fetches client info from BitmapOptionsFactory for the held context and delivers it through the
 * callback. On a RuntimeException it first builds an a_2 record inside an event from
 * BitmapOptionsFactory.newEventBuilder and passes that to the object returned by s0.x, then
 * reports the exception through onError.
 */
package app.iconclick;

import android.content.Context;

import com.google.android.gms.internal.atv_ads_framework.N_2;
import com.google.android.gms.internal.atv_ads_framework.a_2;
import com.google.android.gms.internal.atv_ads_framework.c;
import com.google.android.gms.internal.atv_ads_framework.s0;

import app.tasks.ResultCallback;
import app.util.BitmapOptionsFactory;

public final class ClientInfoTask implements Runnable {
   public final ResultCallback callback;
   public final Context context;

   public ClientInfoTask(ResultCallback callback, Context context) {
      this.callback = callback;
      this.context = context;
   }

   /**
    * A RuntimeException thrown by onResult itself is caught here as well, so onError can follow a
    * delivered result.
    */
   public void run() {
      ResultCallback callback = this.callback;
      Context context = this.context;
      try {
         callback.onResult(BitmapOptionsFactory.getClientInfo(context));
      } catch (RuntimeException e) {
         // log the failure before handing it to the callback
         s0 logger = s0.x(context);
         N_2 builder = a_2.l();
         builder.c();
         a_2.m((a_2)builder.d);
         a_2 failure = (a_2)builder.a();
         // The event builder is made from the s0 object's e field, cast to Context, rather than
         // from this task's context.
         builder = BitmapOptionsFactory.newEventBuilder((Context)logger.e);
         builder.c();
         c.n((c)builder.d, failure);
         logger.C((c)builder.a());
         // onError comes last, so if any earlier step in this handler throws, that exception
         // leaves run and onError is never called.
         callback.onError(e);
      }

   }
}
