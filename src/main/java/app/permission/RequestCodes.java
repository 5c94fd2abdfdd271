package app.permission;

/**
 * Each code must differ from the others so that each result reaches the right step.
 */
public abstract class RequestCodes {
    public static final int access$getREQ_CODE_AFTER_DENY_DIALOG$p() {
        return 475178037;
    }

    public static final int access$getREQ_CODE_EXPLANATION_DIALOG$p() {
        return 490303750;
    }

    public static final int access$getREQ_CODE_FIX_IT_DIALOG$p() {
        return 1701739725;
    }

    public static final int access$getREQ_CODE_SYSTEM_PERMISSION$p() {
        return -1041723759;
    }
}
