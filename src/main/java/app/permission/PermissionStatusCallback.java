/*
 * Reports a fixed status for a permission to a callback and marks each result with the flag true.
 * Unlike PermissionResultCallback, the status is not passed in; the switch picks it from kind.
 */
package app.permission;

import app.callbacks2.PermissionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionStatusCallback implements Function1 {

    public final int kind;

    public final Permission permission;

    public PermissionStatusCallback(Permission permission, int kind) {
        this.kind = kind;
        this.permission = permission;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument is later cast to PermissionHandler, so any other callback type throws
        // ClassCastException.
        PermissionCallback callback = (PermissionCallback) obj;
        // kind picks the reported status: 0 granted, 1 not available to request, otherwise available to request
        switch (kind) {
            case 0:
                ((PermissionHandler) callback).notifyResult(new PermissionRequestResult(this.permission, PermissionStatus.GRANTED, true));
                return Unit.INSTANCE;
            case 1:
                ((PermissionHandler) callback).notifyResult(new PermissionRequestResult(this.permission, PermissionStatus.NOT_AVAILABLE_TO_REQUEST, true));
                return Unit.INSTANCE;
            default:
                ((PermissionHandler) callback).notifyResult(new PermissionRequestResult(this.permission, PermissionStatus.AVAILABLE_TO_REQUEST, true));
                return Unit.INSTANCE;
        }
    }
}
