/*
 * Stand-in for the zk ad engine (lk_interfaces.SdkListener): what the app hears from an engine ad,
 * its actions and its video progress.
 */
package com.zk.adengine.lk_interfaces;

import java.util.HashMap;

public interface SdkListener {
    void onAction(String name, int id, String param);

    void onPlayProgress(String resId, int resIndex, int position, int duration, HashMap params);
}
