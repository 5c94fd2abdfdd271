/*
 * Stand-in for the zk ad engine (lk_command.ShowCommand): redraws a view of the scene and stores
 * whether it takes touches in the variable named target.
 */
package com.zk.adengine.lk_command;

import com.zk.adengine.lk_sdk.ClockWidget;
import com.zk.adengine.lk_view.BitmapView;

public class ShowCommand {
    public ClockWidget owner;
    public BitmapView view;
    public String target;
}
