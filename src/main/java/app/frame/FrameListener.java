package app.frame;

import android.net.Uri;

import app.dialog2.AcceptInterface;

import sharing.ImageSharingView;

/**
 * Merged save callbacks; kind picks the body, target is the screen that saved the file. Kind 21 is
 * the image sharing screen (the puzzle overlay) saving its picture to the gallery. Kind 10 is the
 * task app.task.TaskRunnable's kind 14 posts to a data source's queue (target the DataSourceHost).
 * It is also the positive-button listener of the toilet game's watch-to-continue dialog, which
 * holds that dialog (an app.dialogs.PromoHolder) in dialog.
 */
public final class FrameListener implements callbacks.FrameListener, Runnable, AcceptInterface {

    public final Object target;
    public final int kind;
    public Object dialog;

    public FrameListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSaved(Uri uri, String path) {
        // Kind 21: the screen shows the save's outcome itself and keeps the saved copy's uri. The
        // save reports before it returns, so the screen takes its next step (the share target
        // tapped meanwhile) on a later turn of the main thread, once it has marked the file ready.
        ImageSharingView screen = (ImageSharingView) target;
        screen.cachedUri = uri;
        screen.activity.getUiHandler().post(() -> screen.prepareImage(false));
    }

    @Override
    public final void run() {
        // Kind 10: no file shows what it runs for the data source.
    }
}
