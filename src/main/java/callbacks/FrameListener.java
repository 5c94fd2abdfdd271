package callbacks;

import android.net.Uri;

/**
 * Told when a media file has been saved to the gallery, with its content uri and, when known, its
 * path.
 */
public interface FrameListener {
    void onSaved(Uri uri, String path);
}
