/*
 * Stand-in for the zk ad engine (shrinker name lk_command.e_2): a command of an ad's script, run
 * (a) when the trigger it is bound to (b) fires.
 */
package com.zk.adengine.lk_command;

public abstract class e_2 {
    public String b;

    public abstract void a();
}
