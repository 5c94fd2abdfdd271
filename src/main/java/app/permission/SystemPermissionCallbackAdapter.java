/*
 * Forwards a system permission result to its target's onSystemRequestResult. The result is a
 * Boolean or a Map, depending on kind. The class also implements FunctionAdapter, so equals and
 * hashCode come from a function reference to that method. Two adapters for the same target and
 * method therefore count as the same callback.
 */
package app.permission;

import androidx.activity.result.ActivityResultCallback;

import app.multipermission.MultiPermissionHandler;

import com.ixtenix.felis.permissions.SystemPermissionFragment;

import java.util.Map;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SystemPermissionCallbackAdapter implements ActivityResultCallback, FunctionAdapter {

    public final int kind;

    public final Object target;

    public SystemPermissionCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * True only for objects that are both an ActivityResultCallback and a FunctionAdapter and have
     * an equal function delegate. Both branches apply this same test.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return (obj instanceof ActivityResultCallback) && (obj instanceof FunctionAdapter)
                        ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return (obj instanceof ActivityResultCallback) && (obj instanceof FunctionAdapter)
                        ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        // kind 0 targets a single-permission fragment, otherwise a multi-permission handler
        switch (this.kind) {
            case 0:
                // The reference records the receiver, the owning class, the method name and its
                // signature. Two adapters built for the same fragment therefore produce equal
                // delegates.
                return new FunctionReferenceImpl(1, (SystemPermissionFragment) this.target, SystemPermissionFragment.class,
                        "onSystemRequestResult", "onSystemRequestResult(Z)V", 0);
            default:
                return new FunctionReferenceImpl(1, (MultiPermissionHandler) this.target, MultiPermissionHandler.class,
                        "onSystemRequestResult", "onSystemRequestResult(Ljava/util/Map;)V", 0);
        }
    }

    /**
     * Taken from the delegate, so two adapters that are equal also share a hash code, as the
     * equals/hashCode contract requires.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                // Unboxing throws NullPointerException for a null result and ClassCastException
                // for a result that is not a Boolean.
                boolean booleanValue = (Boolean) obj;
                SystemPermissionFragment._access$onSystemRequestResult((SystemPermissionFragment) this.target, booleanValue);
                return;
            }
            default: {
                Map map = (Map) obj;
                // Rejects a null map with an exception before the handler sees it.
                Intrinsics.checkNotNullParameter(map, "p0");
                MultiPermissionHandler._access$onSystemRequestResult((MultiPermissionHandler) this.target, map);
                return;
            }
        }
    }
}
