/*
 * Stand-in for vivo's ad SDK (VInitCallback): what VivoAdManager.init reports back. The SDK's own
 * spelling "suceess" is kept, since the project's callback overrides it.
 */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
