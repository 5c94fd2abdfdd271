/*
 * Stand-in for bytedance's ad SDK (shrinker name core.ugeno.it_2): the image loader its templates
 * use, which fetches the image for a key and hands it to a callback. The project reaches it only
 * through an object it is given; the stand-in is the interface alone.
 */
package com.bytedance.sdk.openadsdk.core.ugeno;

public interface it_2 {
    void u(Object context, String key, Object callback);
}
