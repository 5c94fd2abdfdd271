/*
 * Stand-in for the zk ad engine (lk_view.ViewBridge): an engine view that also takes number
 * properties by name.
 */
package com.zk.adengine.lk_view;

import com.zk.adengine.lk_sdk.interfaces.ViewInterface;

public interface ViewBridge extends ViewInterface {
    void setFloat(String property, float value);
}
