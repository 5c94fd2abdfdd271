/*
 * Loads WAV assets from sounds/16000/ into DirectSoundClips cached by name, reading the data after
 * the header as 16-bit little-endian samples from one channel. getClip() tries name.wav and then
 * name.ram.wav. It hands out newInstance() copies, or an empty PlainSoundClip when neither file
 * loads.
 */
package app.audio;

import android.content.res.AssetManager;
import android.media.SoundPool;

import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.HashMap;

public final class SoundLoader {
   public HashMap clips;
   public static final int defaultFlags;

   public SoundLoader() {
      clips = new HashMap();
   }

   public static byte[] readAll(InputStream stream, int length) throws IOException {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      byte[] payload;
      // A length of -1 reads to the end of the stream in 16384-byte reads; otherwise at most
      // length bytes are read.
      if (length == -1) {
         payload = new byte[16384];
      } else {
         payload = new byte[length];
      }

      try {
         int bytesRead = 0;

         while (true) {
            int read = stream.read(payload, 0, length == -1 ? payload.length : length - bytesRead);

            // The check runs before writing: after 44 of 44 bytes, the next read asks for 0 bytes
            // and gets 0, and the loop then ends.
            if (read == -1 || (length != -1 && bytesRead >= length)) {
               break;
            }

            outputStream.write(payload, 0, read);
            bytesRead += read;
         }
      } finally {
         outputStream.close();
      }

      return outputStream.toByteArray();
   }

   static {
      defaultFlags = 0;
      SoundPool pool = new SoundPool(100, 3, 0);
      pool.setOnLoadCompleteListener(new SoundLoadListener());
      pool.release();
   }

   public final synchronized SoundClip getClip(String name) {
      SoundClip clip = (PlainSoundClip)this.clips.get(name);
      if (clip == null) {
         AssetManager assets = TalkingGingerApplication.activity.getAssets();

         try {
            // A missing .wav throws IOException, which is ignored so that .ram.wav is tried next.
            loadClip(assets, name + ".wav");
         } catch (IOException e) {
         }

         try {
            if (this.clips.get(name) == null) {
               loadClip(assets, name + ".ram.wav");
            }
         } catch (IOException e) {
         }

         clip = (PlainSoundClip)this.clips.get(name);
         if (clip == null) {
            return new PlainSoundClip();
         }
      }

      // DirectSoundClips come back as copies that share one buffer.
      return clip.newInstance();
   }

   public final void loadClip(AssetManager assetManager, String fileName) throws IOException {
      TalkingGingerApplication app = TalkingGingerApplication.instance;
      synchronized (this) {
        // Strips ".wav" and then ".ram", e.g. x.ram.wav gives the key x with isRam set.
        String clipName = fileName.substring(0, fileName.length() - 4);
        boolean isRam = false;
        if (clipName.endsWith(".ram")) {
          clipName = clipName.substring(0, clipName.length() - 4);
          isRam = true;
        }

        if (this.clips.get(clipName) == null) {
          InputStream stream = assetManager.open("sounds/16000/".concat(fileName));
          try {
            // Skip wav header
            readAll(stream, 44);
            
            // The 44 bytes skipped are the canonical WAV header size.
            byte[] bytes = readAll(stream, -1);
            if (TalkingGingerApplication.channelCount != 1) {
              byte[] stereoBytes = bytes;
              bytes = new byte[stereoBytes.length / TalkingGingerApplication.channelCount];
              // Keeps the first sample of each frame: with 2 channels, output bytes 2 and 3 come
              // from input bytes 4 and 5.
              for (int i = 0; i + 1 < bytes.length; i += 2) {
                int stereoPosOffset = i * TalkingGingerApplication.channelCount;
                bytes[i] = stereoBytes[stereoPosOffset];
                bytes[i + 1] = stereoBytes[stereoPosOffset + 1];
              }
            }

            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bytes.length);
            byteBuffer.put(bytes);
            ((Buffer) byteBuffer).rewind();

            // The rewind above makes this view start at sample 0, holding half as many shorts as
            // bytes.
            ShortBuffer buffer = byteBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            DirectSoundClip clip = new DirectSoundClip();
            clip.buffer = buffer;
            if (isRam) {
              clip.loadSamples();
            }

            // The clip is cached under the stripped name, so the other suffix is never loaded for
            // it.
            this.clips.put(clipName, clip);
          } finally {
             stream.close();
          }
        }
      }
   }
}
