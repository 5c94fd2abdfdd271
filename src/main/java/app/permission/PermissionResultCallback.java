/*
 * Reports a given permission and status to a permission callback as a PermissionRequestResult with
 * the flag false. kind selects the switch branch, and each branch passes the stored permission and
 * status. PermissionStatusCallback, by contrast, sends results with the flag true.
 */
package app.permission;

import app.callbacks2.PermissionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements Function1 {

    public final int kind;

    public final Permission permission;

    public final PermissionStatus status;

    public PermissionResultCallback(Permission permission, PermissionStatus status, int kind) {
        this.kind = kind;
        this.permission = permission;
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument is later cast to PermissionHandler, so any other callback type throws
        // ClassCastException.
        PermissionCallback callback = (PermissionCallback) obj;
        switch (kind) {
            case 0:
                ((PermissionHandler) callback).notifyResult(new PermissionRequestResult(this.permission, this.status, false));
                return Unit.INSTANCE;
            case 1:
                ((PermissionHandler) callback).notifyResult(new PermissionRequestResult(this.permission, this.status, false));
                return Unit.INSTANCE;
            default:
                ((PermissionHandler) callback).notifyResult(new PermissionRequestResult(this.permission, this.status, false));
                return Unit.INSTANCE;
        }
    }
}
