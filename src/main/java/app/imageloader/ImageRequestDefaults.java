package app.imageloader;

import app.reflect.GlErrorChecker;

public abstract class ImageRequestDefaults {

    public static final t.m disabledKey;
    public static final t.m sizeKey;

    static {
        GlErrorChecker.check(4096);
        I.a_2 width = I.a_2.box_impl(4096);
        GlErrorChecker.check(4096);
        I.a_2 height = I.a_2.box_impl(4096);
        // sizeKey therefore holds a 4096 by 4096 size.
        I.i size = new I.i(width, height);
        sizeKey = new t.m(size);
        disabledKey = new t.m(Boolean.FALSE);
    }

    /**
     * Replaces any value already stored under decoderKey in the builder's extras.
     */
    public static final void applyDefaults(o.a_2 builder) {
        t.m transformationsKey = RequestKeys.fetcherFactoryKey;
        coil3.transition.CrossfadeTransition.Factory defaultValue = new coil3.transition.CrossfadeTransition.Factory(200, false);
        t.j extras = builder.b();
        t.m decoderKey = RequestKeys.decoderKey;
        extras.a.put(decoderKey, defaultValue);
    }
}
