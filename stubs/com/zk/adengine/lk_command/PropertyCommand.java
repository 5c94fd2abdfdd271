/*
 * Stand-in for the zk ad engine (lk_command.PropertyCommand): sets one property of a view of the
 * scene (owner.views by viewId) to a value, both as the script's strings.
 */
package com.zk.adengine.lk_command;

import com.zk.adengine.lk_sdk.ClockWidget;

public class PropertyCommand {
    public ClockWidget owner;
    public String viewId;
    public String property;
    public String value;
}
