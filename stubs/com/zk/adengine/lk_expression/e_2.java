/*
 * Stand-in for the zk ad engine (shrinker name lk_expression.e_2): something that works itself out
 * again (c) when a variable it reads changes.
 */
package com.zk.adengine.lk_expression;

public interface e_2 {
    void c();
}
