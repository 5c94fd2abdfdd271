/*
 * Downloads one image URL on the AsyncTask background thread, then on the main thread puts the
 * bitmap into the media session's metadata as the ART entry. The callback is reached through a
 * weak reference and is cast to ArtworkListener to get its MediaSessionController. callbackRef has
 * to be set before the task finishes, because onPostExecute dereferences it without a check.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.media.MediaMetadataCompat;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.mediasession.MediaSessionHolder;
import app.session.ArtworkListener;
import app.session.MediaSessionController;

public final class ArtworkLoadTask extends AsyncTask<String, Void, Bitmap> {
   public WeakReference<BuyInterface> callbackRef;

   public final Bitmap doInBackground(String... urls) {
      // Only a single non-null URL is accepted. Any failure yields a null bitmap, which
      // onPostExecute still writes as the artwork.
      if(urls.length != 1 || urls[0] == null) {
         return null;
      }

      URL url;
      try {
         url = new URL(urls[0]);
      } catch (MalformedURLException e) {
         e.printStackTrace();
         return null;
      }

      HttpURLConnection connection = null;
      BufferedInputStream stream = null;
      try {
         connection = (HttpURLConnection)url.openConnection();
         // Any status other than 200 gives a null bitmap without reading the body.
         if(connection.getResponseCode() != 200) {
            return null;
         }

         stream = new BufferedInputStream(connection.getInputStream());
         // decodeStream returns null when the bytes do not decode as an image.
         return BitmapFactory.decodeStream(stream);
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      } finally {
         if(connection != null) {
            connection.disconnect();
         }

         if(stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
   }

   public final void onPostExecute(Bitmap bitmap) {
      BuyInterface callback = this.callbackRef.get();
      // If the callback has been garbage collected, the downloaded bitmap is dropped.
      if(callback != null) {
         MediaSessionController controller = ((ArtworkListener)callback).controller;
         MediaSessionHolder holder = controller.sessionHolder;
         // With no session holder the bitmap is discarded.
         if(holder != null) {
            MediaMetadataCompat metadata = holder.session.getController().getMetadata();
            // The builder starts from the metadata currently held by the session's controller.
            MediaMetadataCompat.Builder builder = controller.metadataHelper.getMetadataBuilder(metadata);
            builder.putBitmap("android.media.metadata.ART", bitmap);
            holder = controller.sessionHolder;
            metadata = builder.build();
            holder.session.setMetadata(metadata);
         }

      }
   }
}
