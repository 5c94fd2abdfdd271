/*
 * One callable class covers three presenter actions, and kind chooses among them. Kind 0 shows the
 * ad. Kind 1 marks it ready, calls the toggle action with null and sends message 5 on the
 * presenter's queue. Any other kind returns the ad tag's message queue, or throws
 * IllegalStateError when the settings hold none. The presenter uses kind 2 to fill its lazy queue.
 */
package app.mraid;

import app.fullscreen.MessageQueue;

import errors.IllegalStateError;

public final class FullscreenActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final FullscreenAdPresenter presenter;

    public FullscreenActionRunner(FullscreenAdPresenter fullscreenAdPresenter, int i) {
        this.kind = i;
        this.presenter = fullscreenAdPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FullscreenAdPresenter fullscreenAdPresenter = this.presenter;
        switch (this.kind) {
            case 0:
                fullscreenAdPresenter.show();
                return unit;
            case 1:
                fullscreenAdPresenter.ready = true;
                fullscreenAdPresenter.toggleAction.invoke(null);
                ((MessageQueue) fullscreenAdPresenter.messageQueue.getValue()).send(5, null);
                return unit;
            default:
                MessageQueue openEvent = fullscreenAdPresenter.adTag.settings.messageQueue;
                if (openEvent != null) {
                    return openEvent;
                }
                throw new IllegalStateError("Receiver is mandatory.");
        }
    }
}
