package renderer;

import android.graphics.Bitmap;

import app.animation.FrameRequest;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import encoder.EncodeTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves a recorded clip as a video file: its encodeTask encodes the frames, and ProgressTracker
 * reads how far it got. No file shows a video encoder, so each 100 ms frame of the recording is
 * written as one JPEG picture after the other (Motion JPEG, without the sound); a frame that drew
 * nothing new repeats the picture before it.
 */
public final class FrameSaver {
    public EncodeTask encodeTask;

    public void save(SoundRegistry recording, File file) throws IOException {
        encodeTask = new EncodeTask();
        file.getParentFile().mkdirs();
        FriendsBaseActivity activity = TalkingGingerApplication.activity;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            Bitmap picture = null;
            for (int i = 0; i < recording.totalFrames; i++) {
                if (recording.frames[i] != null) {
                    List<FrameRequest> requests = new ArrayList<>();
                    requests.add(recording.frames[i]);
                    if (recording.overlayFrames[i] != null) {
                        requests.addAll(recording.overlayFrames[i]);
                    }
                    Bitmap drawn = activity.setupBackground(requests, true);
                    if (drawn != null) {
                        picture = drawn;
                    }
                }
                if (picture != null) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                encodeTask.completedFrames.incrementAndGet();
            }
        }
    }
}
