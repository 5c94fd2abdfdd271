package app.multipermission;

import app.permission.Permission;
import app.permission.PermissionCallback;
import app.permission.PermissionRequestResult;
import app.permission.PermissionStatus;

import java.util.Map;

/**
 * Receives the answer to a request for several system permissions at once and reports one result
 * for each permission. A denied permission can still be asked for again.
 */
public final class MultiPermissionHandler {

    public final PermissionCallback callback;

    public MultiPermissionHandler(PermissionCallback callback) {
        this.callback = callback;
    }

    public static final void _access$onSystemRequestResult(MultiPermissionHandler handler, Map map) {
        handler.onSystemRequestResult(map);
    }

    public final void onSystemRequestResult(Map<String, Boolean> results) {
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            Permission permission = Permission.findPermissionByManifest(entry.getKey());
            PermissionStatus status = Boolean.TRUE.equals(entry.getValue())
                    ? PermissionStatus.GRANTED : PermissionStatus.AVAILABLE_TO_REQUEST;
            callback.notifyResult(new PermissionRequestResult(permission, status, true));
        }
    }
}
