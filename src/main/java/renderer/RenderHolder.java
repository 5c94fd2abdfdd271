/*
 * Holds the preview thread slot, a lazily computed enabled flag and a monitor. enabled is computed
 * on first read and then cached. AnimationRenderer starts and interrupts previewThread only while
 * the flag is true, and syncIfEnabled then blocks until no thread holds monitor.
 */
package renderer;

import com.ixtenix.talkingginger.TalkingGingerApplication;

import app.imageloader2.SwitchProvider;
import app.popup.PermissionPromptThread;

public final class RenderHolder {

    public PermissionPromptThread previewThread;

    public final TalkingGingerApplication context;

    public final kotlin.Lazy enabled;

    public final Object monitor;

    public RenderHolder(TalkingGingerApplication application) {
        Nd.s.f(application, "context");
        this.context = application;
        this.enabled = kotlin.LazyKt.lazy(new SwitchProvider(this, 6));
        this.monitor = new Object();
    }

    public final void syncIfEnabled() {
        if (!((Boolean) this.enabled.getValue()).booleanValue()) {
            return;
        }

        // Waits until no other thread holds the monitor
        synchronized (monitor) {}
    }

}
