/*
 * Returns whatever AdEventJsonBuilder.getInstance() gives. It throws at once, naming that call, if
 * the result is null, so callers never receive null.
 */
package ad.factory;

import ad.events.AdEventJsonBuilder;
import app.di.ScopedProvider;
import kotlin.jvm.internal.Intrinsics;

public final class EventUtilProvider implements ScopedProvider {
    @Override
    public Object get() {
        AdEventJsonBuilder adEventUtil = AdEventJsonBuilder.getInstance();
        Intrinsics.checkNotNullExpressionValue(adEventUtil, "getInstance(...)");
        return adEventUtil;
    }
}
