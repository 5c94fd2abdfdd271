/*
 * Stand-in for the zk ad engine (lk_sdk.ViewLoader): the job that loads an engine ad's views on the
 * "load_view" thread. There is no engine ad to load here, so it ends at once.
 */
package com.zk.adengine.lk_sdk;

public class ViewLoader implements Runnable {
    @Override
    public void run() {
    }
}
