/*
 * Bridges DisplayManager callbacks into a coroutine producer: each display-change event sends the
 * display id into the channel, while additions and removals are ignored.
 */
package cutout;

import android.hardware.display.DisplayManager;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerScope;

public final class DisplayChangedListener implements DisplayManager.DisplayListener {
    public final ProducerScope channel;

    public DisplayChangedListener(ProducerScope producerScope) {
        this.channel = producerScope;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int i) {
    }

    /**
     * offer does not suspend, so the framework callback never blocks. Its result is ignored, so an
     * id the channel refuses is lost.
     */
    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        ((Channel) this.channel).offer(Integer.valueOf(i));
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int i) {
    }
}
