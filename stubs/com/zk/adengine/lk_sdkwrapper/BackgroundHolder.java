/*
 * Stand-in for the zk ad engine (lk_sdkwrapper.BackgroundHolder): picks a background picture from
 * the cached ad resources (cacheDir/adres), with the handler that decodes it (callbackHandler) and
 * the one that shows it (renderHandler).
 */
package com.zk.adengine.lk_sdkwrapper;

import android.os.Handler;

public class BackgroundHolder {
    public Handler callbackHandler;
    public Handler renderHandler;
    public String cacheDir;
    public String currentKey;
    public boolean disabled;

    /**
     * The stand-in reads a resource's index from the digits its file name starts with ("3_bg.png"
     * gives 3); -1 when it has none.
     */
    public static int resIndexOf(String fileName) {
        if (fileName == null) {
            return -1;
        }
        int end = 0;
        while (end < fileName.length() && Character.isDigit(fileName.charAt(end))) {
            end++;
        }
        if (end == 0 || end > 9) {
            return -1;
        }
        return Integer.parseInt(fileName.substring(0, end));
    }
}
