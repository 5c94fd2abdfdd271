/*
 * Stand-in for the zk ad engine (lk_sdk.interfaces.ViewListener): what hears an engine view get
 * ready and make progress.
 */
package com.zk.adengine.lk_sdk.interfaces;

public interface ViewListener {
    void onReady();

    void onProgress(int current, int total);

    void onUpdate();
}
