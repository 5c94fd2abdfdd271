/*
 * Stand-in for the zk ad engine (shrinker name lk_sdkwrapper.d_2): hands values to the scene of an
 * engine ad (a), which sets them as its variables.
 */
package com.zk.adengine.lk_sdkwrapper;

import com.zk.adengine.lk_sdk.ClockWidget;

public class d_2 {
    public ClockWidget a;
}
