/*
 * Stand-in for the zk ad engine (shrinker name lk_view.B_2): a view told that a variable it shows
 * has changed (b, with the variable's name).
 */
package com.zk.adengine.lk_view;

public interface B_2 {
    void b(String name);
}
