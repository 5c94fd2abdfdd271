/*
 * Stand-in for the zk ad engine (shrinker name lk_variable.a_2): a named variable of an engine ad
 * (name in e, value in f, "" until set).
 */
package com.zk.adengine.lk_variable;

import com.zk.adengine.lk_sdk.f_2;

public class a_2 {
    private final f_2 engine;
    public final String e;
    public String f = "";

    public a_2(f_2 engine, String name) {
        this.engine = engine;
        this.e = name;
    }
}
