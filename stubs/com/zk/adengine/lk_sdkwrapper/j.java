/*
 * Stand-in for the zk ad engine (shrinker name lk_sdkwrapper.j): a wrapper around an engine
 * instance (c), whose expressions give the ad's place and size.
 */
package com.zk.adengine.lk_sdkwrapper;

import com.zk.adengine.lk_sdk.f_2;

public class j {
    public f_2 c;
}
