package media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import callbacks.FrameListener;

import java.io.File;

/**
 * Scans one saved file so that gallery apps see it, then tells the listener (if any) its uri and
 * path. The caller connects the connection; it is closed once the scan completes.
 */
public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public final MediaScannerConnection connection;
    public final File file;
    public final FrameListener listener;

    public MediaScanner(Context context, File file, FrameListener listener) {
        this.file = file;
        this.listener = listener;
        this.connection = new MediaScannerConnection(context, this);
    }

    @Override
    public void onMediaScannerConnected() {
        this.connection.scanFile(this.file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.connection.disconnect();
        if (this.listener != null) {
            this.listener.onSaved(uri, path);
        }
    }
}
