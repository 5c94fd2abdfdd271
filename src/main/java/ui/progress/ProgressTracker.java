/*
 * Thread that reports frame progress to a handler. It sends message 14 with the total frame count,
 * then message 1 with a rising percentage while the renderer's frame buffers run. At the end it
 * sends 111 if cancelled, or 3 otherwise.
 */
package ui.progress;

import encoder.EncodeTask;

import handler.DispatchHandler;

import renderer.AnimationRenderer;
import renderer.FrameSaver;

import status.ContinuationUtils;

// Polls the renderer every 100 ms and reports the progress to the handler.
public final class ProgressTracker extends Thread {
    public int count;
    /**
     * Must be set before start; run sends every message through it.
     */
    public DispatchHandler handler;

    @Override
    public final void run() {
        this.count = AnimationRenderer.getInstance().frameBuffers.totalFrames;
        this.handler.sendMessage(this.handler.obtainMessage(14, Integer.valueOf(this.count)));
        double completed = 0;
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            if (!AnimationRenderer.getInstance().frameBuffers.running) {
                break;
            }
            this.count = AnimationRenderer.getInstance().frameBuffers.totalFrames;
            FrameSaver saver = AnimationRenderer.getInstance().frameBuffers.saver;
            EncodeTask sender = saver != null ? saver.encodeTask : null;
            // E.g. 30 of 120 frames done gives 25.0, and no saver or task counts as 0 done. With 0
            // total frames and 0 done, 0/0 gives NaN and nothing is sent.
            double percentage = ((double) (sender != null ? sender.completedFrames.get() : 0) * 100) / ((double) this.count);
            if (percentage >= 100.0) {
                percentage = 100;
            }
            // Only increases are sent, so the handler never sees progress repeat or go back.
            if (percentage > completed) {
                this.handler.sendMessage(this.handler.obtainMessage(1, percentage));
                completed = percentage;
            }
        }
        if (ContinuationUtils.cancelled) {
            this.handler.sendMessage(this.handler.obtainMessage(111, null));
        } else {
            this.handler.sendMessage(this.handler.obtainMessage(3, null));
        }
    }
}
