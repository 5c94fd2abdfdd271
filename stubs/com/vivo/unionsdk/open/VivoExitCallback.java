/*
 * Stand-in for vivo's union SDK (VivoExitCallback): the answer to the SDK's exit dialog.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
