package cutout;

import android.hardware.display.DisplayManager;

import ce.t_2;
import ce.v0_2;

/**
 * Forwards only display changes to channel. Added and removed displays are ignored.
 */
public final class DisplayChangedListener implements DisplayManager.DisplayListener {
    public final v0_2 channel;

    public DisplayChangedListener(v0_2 producerScope) {
        this.channel = producerScope;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int i) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        ((t_2) this.channel).trySend_JP2dKIU(Integer.valueOf(i));
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int i) {
    }
}
