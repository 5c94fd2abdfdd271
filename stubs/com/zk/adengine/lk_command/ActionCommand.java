/*
 * Stand-in for the zk ad engine (lk_command.ActionCommand): an action of an ad's script on its
 * scene (owner), by name ("unlock", "vibrate", another name for the app's listener, or an Intent
 * to start), with its id and the expression that gives its parameter.
 */
package com.zk.adengine.lk_command;

import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.ClockWidget;

public class ActionCommand {
    public ClockWidget owner;
    public Object name;
    public int id;
    public Expression expression;
}
