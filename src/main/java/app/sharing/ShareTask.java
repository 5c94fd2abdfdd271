package app.sharing;

import android.net.Uri;
import android.os.Looper;

import handler.DispatchHandler;

import java.io.File;
import java.io.IOException;

import renderer.AnimationRenderer;
import renderer.FrameSaver;
import renderer.SoundRegistry;

/**
 * Merged worker-thread tasks of the share panel; kind picks the body.
 */
public final class ShareTask implements Runnable {

    public final Object target;
    public final int kind;

    public ShareTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // The panel's video preparation before a share: the recording is saved as a video
                // file (the cache's video/recording.mp4, which the share's file provider serves),
                // then the panel's handler hands it to the waiting share (message 3), or reports
                // the failure (message 15).
                VideoSharePanel panel = (VideoSharePanel) target;
                SoundRegistry recording = AnimationRenderer.getInstance().frameBuffers;
                DispatchHandler handler = new DispatchHandler(Looper.getMainLooper(), panel.getShareHandler());
                File file = new File(new File(panel.activity.getCacheDir(), "video"), "recording.mp4");
                FrameSaver saver = new FrameSaver();
                recording.saver = saver;
                try {
                    saver.save(recording, file);
                    panel.videoFilePath = file.getPath();
                    panel.videoUri = Uri.fromFile(file);
                    handler.sendMessage(handler.obtainMessage(3));
                } catch (IOException e) {
                    handler.sendMessage(handler.obtainMessage(15, e));
                } finally {
                    recording.saver = null;
                    AnimationRenderer.getInstance().engine.videoSource.busy = false;
                }
                return;
            }
            default:
                return;
        }
    }
}
