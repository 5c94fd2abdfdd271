/*
 * Stand-in for the zk ad engine (shrinker name lk_sdkwrapper.i): the main-thread step that gives
 * an engine ad its size (width, height) and place (x, y) once loaded. The stand-in has no engine
 * view, so there is nothing to place.
 */
package com.zk.adengine.lk_sdkwrapper;

public class i implements Runnable {
    public i(Object owner, int width, int height, int x, int y) {
    }

    @Override
    public void run() {
    }
}
