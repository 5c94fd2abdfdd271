/*
 * Function object for DisplaySafeAreas.getLeftSafeArea, letting the left inset rule be passed
 * wherever a Function3 over display size, orientation and area is expected, such as
 * findFirstSafeArea.
 */
package cutout;

import kotlin.jvm.internal.FunctionReferenceImpl;
import Nd.s;

import app.coroutines.DisplaySize;
import app.orientation2.Orientation2;
import obstruction.ObstructionArea;

public final class LeftSafeAreaFunction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    /**
     * Shared singleton; the arity, owner class, name and signature describe the referenced method
     * to Kotlin's function-reference support.
     */
    public static final LeftSafeAreaFunction INSTANCE = new LeftSafeAreaFunction(3, DisplaySafeAreas.class, "getLeftSafeArea", "getLeftSafeArea(Lcom/ixtenix/felis/core/util/DisplaySize;Lcom/ixtenix/felis/ui/orientation/Orientation;Lcom/ixtenix/felis/core/config/domain/ObstructionArea;)I", 1);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        DisplaySize displaySize = (DisplaySize) p0;
        Orientation2 orientation = (Orientation2) p1;
        ObstructionArea obstructionArea = (ObstructionArea) p2;
        s.f(displaySize, "p0");
        s.f(orientation, "p1");
        s.f(obstructionArea, "p2");
        // Boxed as an Integer, so a -1 for an area off the left edge reaches the caller unchanged.
        return Integer.valueOf(DisplaySafeAreas.getLeftSafeArea(displaySize, orientation, obstructionArea));
    }

    public LeftSafeAreaFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
