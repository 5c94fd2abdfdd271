package app.imageloader;

import kotlin.jvm.internal.Ref;

import android.graphics.Bitmap;

import app.interstitial.DispatchLambda;

import java.util.List;
import java.util.Map;

public abstract class RequestKeys {
<<<<<<< HEAD
    public static final t.m fetcherFactoryKey = new t.m(kotlin.collections.EmptyList.INSTANCE);
    public static final t.m decoderKey = new t.m(L.f_2.a);
=======
    public static final t.m fetcherFactoryKey = new t.m(xd.B_2.c_3);
    public static final t.m decoderKey = new t.m(coil3.transition.Transition.Factory.NONE);
>>>>>>> s2
    public static final t.m bitmapConfigKey = new t.m(M.x_2.b);
    public static final t.m nullKey = new t.m(null);
    public static final t.m enabledKey;
    public static final t.m emptyKey;
    public static final t.m enabledCopyKey;
    public static final t.m enabledSecondKey;
    public static final t.m disabledKey;

    static {
        Boolean enabled;
        enabledKey = new t.m(enabled = Boolean.TRUE);
        emptyKey = new t.m(null);
        enabledCopyKey = new t.m(enabled);
        enabledSecondKey = new t.m(enabled);
        disabledKey = new t.m(Boolean.FALSE);
    }

    public static final Bitmap.Config getBitmapConfig(RequestOptions options) {
        // The cast fails if something other than a Bitmap.Config is stored under this key.
        return (Bitmap.Config) t.n.b(options, bitmapConfigKey);
    }

    public static final void setTransformations(o.a_2 builder, K.a_2... transformations) {
        List list = xd.r.D0(transformations);
        t.j extras = builder.b();
        List list1 = M.c.a(list);
        Map map = extras.a;
        t.m key = fetcherFactoryKey;
        // A null result removes the key rather than storing null.
        if (list1 != null) {
            map.put(key, list1);
        } else {
            map.remove(key);
        }
        Ref.IntRef ref = new Ref.IntRef();
        // The transformations are also joined into one string under the coil#transformations
        // parameter. A null join removes that parameter.
        String joined = xd.y_2.R1((Iterable) list, null, null, null, 0, null, new DispatchLambda(ref, 2), 31, null);
        if (joined != null) {
            builder.c().put("coil#transformations", joined);
        } else {
            builder.c().remove("coil#transformations");
        }
    }
}
