/*
 * Stand-in for the zk ad engine (shrinker name lk_sdk.f_2): an engine instance, with its thread
 * (s) and handler (u), its listener (M), its wrapper (b), its expressions (c) and its root widget,
 * and the screen size the engine scales to (X wide, Y high; 0 until known). Nothing here runs an
 * engine; the fields are what the project's code reads.
 */
package com.zk.adengine.lk_sdk;

import android.os.Handler;

import com.zk.adengine.lk_expression.ExpressionRegistry;
import com.zk.adengine.lk_interfaces.b_2;
import com.zk.adengine.lk_sdkwrapper.SdkWrapper;

public class f_2 {
    public static float X;
    public static float Y;

    public Thread s;
    public Handler u;
    public b_2 M;
    public SdkWrapper b;
    public ExpressionRegistry c;
    public ClockWidget widget;
}
