/*
 * Stand-in for the zk ad engine (shrinker name lk_expression.d_2): what hears that a variable has
 * changed (c, with its name).
 */
package com.zk.adengine.lk_expression;

public interface d_2 {
    void c(String name);
}
