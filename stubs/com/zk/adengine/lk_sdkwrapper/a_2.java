/*
 * Stand-in for the zk ad engine (shrinker name lk_sdkwrapper.a_2): a wrapper that runs its end
 * action (h) once the engine's animation ends.
 */
package com.zk.adengine.lk_sdkwrapper;

public class a_2 {
    public Runnable h;
}
