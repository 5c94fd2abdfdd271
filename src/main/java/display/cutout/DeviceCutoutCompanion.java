package display.cutout;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link DeviceCutoutSafeAreaResolver}; it holds nothing of its own.
 */
public final class DeviceCutoutCompanion {
    public DeviceCutoutCompanion(DefaultConstructorMarker marker) {
    }
}
