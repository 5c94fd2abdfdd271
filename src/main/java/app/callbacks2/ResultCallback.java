/*
 * Single-method callback that receives a PermissionRequestResult, so it can be written as a
 * lambda.
 */
package app.callbacks2;

import app.permission.PermissionRequestResult;

public interface ResultCallback {

    void onResult(PermissionRequestResult result);
}
