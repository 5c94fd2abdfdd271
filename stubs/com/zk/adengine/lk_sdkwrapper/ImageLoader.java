/*
 * Stand-in for the zk ad engine (lk_sdkwrapper.ImageLoader): loads a picture of an engine ad into
 * its view. There is no engine ad here, so there is nothing to load.
 */
package com.zk.adengine.lk_sdkwrapper;

public class ImageLoader {
    public void load() {
    }
}
