/*
 * Stand-in for the zk ad engine (lk_expression.Expression): an expression of an ad's script, worked
 * out to its value as a string.
 */
package com.zk.adengine.lk_expression;

public interface Expression {
    String evaluate();
}
