package app.imageloader;

import coil3.request.ImageRequest;

/**
 * One Function1 whose behaviour is picked by mode: 0 and 1 run the same path on an ImageRequest,
 * and any other mode fills in an L7.r.
 */
public final class ModeCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public final int value;

    /**
     * The first argument is value and the second is mode, the reverse of the field order.
     */
    public ModeCallback(int i, int i4) {
        this.mode = i4;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                ImageRequest request = (ImageRequest) obj;
                return t.u_2.b(w2.c.r(request.getContext(), value));
            case 1:
                ImageRequest request2 = (ImageRequest) obj;
                return t.u_2.b(w2.c.r(request2.getContext(), value));
            default:
                L7.r request3 = (L7.r) obj;
                L7.b_2 builder = new L7.b_2();
                builder.a = true;
                // The flag ends as value == 1, so value 1 gives true and any other value gives
                // false.
                builder.a = value == 1;
                builder.b = true;
                request3.a = new L7.a_2(builder.a, builder.b, builder.c, builder.d);
                return kotlin.Unit.INSTANCE;
        }
    }
}
