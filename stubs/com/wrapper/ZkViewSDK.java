/*
 * Stand-in for the zk ad engine's SDK entry (com.wrapper.ZkViewSDK): there is no log server here,
 * so the logs it is handed are written to the device log only.
 */
package com.wrapper;

import android.util.Log;

public final class ZkViewSDK {
    private static final ZkViewSDK INSTANCE = new ZkViewSDK();

    private ZkViewSDK() {
    }

    public static ZkViewSDK getInstance() {
        return INSTANCE;
    }

    public void postLogToServer(String endpoint, String json) {
        Log.d("ZkViewSDK", "log for " + endpoint + " (not sent): " + json);
    }
}
