/*
 * Dagger factory that builds a new DeviceHandler(2) on every get.
 */
package app.analytics;

import app.device.DeviceHandler;

import dagger.internal.Factory;

public final class DefaultHandlerProvider implements Factory {
    @Override
    public Object get() {
        return new DeviceHandler(2);
    }
}
