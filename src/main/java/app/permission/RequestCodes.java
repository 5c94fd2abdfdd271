/*
 * Fixed request codes that tag each permission navigation so its result can be routed back. All
 * four values are distinct, and each accessor returns its constant to code outside the class.
 */
package app.permission;

public abstract class RequestCodes {
    public static final int REQ_CODE_AFTER_DENY_DIALOG = 475178037;

    public static final int REQ_CODE_EXPLANATION_DIALOG = 490303750;

    public static final int REQ_CODE_FIX_IT_DIALOG = 1701739725;

    public static final int REQ_CODE_SYSTEM_PERMISSION = -1041723759;

    public static final int access$getREQ_CODE_AFTER_DENY_DIALOG$p() {
        return REQ_CODE_AFTER_DENY_DIALOG;
    }

    public static final int access$getREQ_CODE_EXPLANATION_DIALOG$p() {
        return REQ_CODE_EXPLANATION_DIALOG;
    }

    public static final int access$getREQ_CODE_FIX_IT_DIALOG$p() {
        return REQ_CODE_FIX_IT_DIALOG;
    }

    public static final int access$getREQ_CODE_SYSTEM_PERMISSION$p() {
        return REQ_CODE_SYSTEM_PERMISSION;
    }
}
