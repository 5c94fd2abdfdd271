/*
 * Stand-in for the zk ad engine (shrinker name lk_interfaces.b_2): the engine's listener, told of
 * errors (a), of the end of loading (b), and of the events of its views.
 */
package com.zk.adengine.lk_interfaces;

import android.view.MotionEvent;

import java.util.HashMap;

public interface b_2 {
    void a(String message);

    void b();

    void t(String event, int value, String extra);

    void y(String name, int first, int second, HashMap params);

    void k(String name, int first, int second, int third, HashMap params);

    void o(String name, int first, int second, int third, HashMap params);

    void q(String name, int first, int second, int third, HashMap params);

    void n(int x, int y, MotionEvent event);

    void p(int x, int y, MotionEvent event);
}
