/*
 * Stand-in for the zk ad engine (lk_sdk.interfaces.ViewInterface): the properties a command sets
 * on an engine view, given as the strings of the ad's script.
 */
package com.zk.adengine.lk_sdk.interfaces;

public interface ViewInterface {
    void setVisibility(String value);

    void setAnimation(String value);

    void setClickable(String value);
}
