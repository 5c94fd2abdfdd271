/*
 * Stand-in for the zk ad engine (lk_expression.ExpressionRegistry): the number values of an engine
 * ad's named expressions (c, 0 for a name it does not hold), and the value of the one it stands
 * for (currentValue).
 */
package com.zk.adengine.lk_expression;

import java.util.HashMap;

public class ExpressionRegistry {
    public final HashMap values = new HashMap();
    public float currentValue;

    public float c(String name) {
        Object value = values.get(name);
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }
}
