/*
 * Stand-in for the zk ad engine (lk_sdk.ClockWidget): the scene an engine ad draws, with its views
 * by id, its variables, its clock (time, ticking every interval ms until stopped), the views bound
 * to each bitmap provider, its container view, and the render thread and handler. Nothing here
 * runs an engine; the fields are what the project's code reads.
 */
package com.zk.adengine.lk_sdk;

import android.os.Handler;
import android.text.format.Time;

import com.zk.adengine.lk_sdkwrapper.SdkWrapper;
import com.zk.adengine.lk_view.ListenerRegistry;

import java.util.HashMap;
import java.util.Map;

public class ClockWidget {
    public final HashMap views = new HashMap();
    public final HashMap variables = new HashMap();
    public final HashMap m_bitmapProviders = new HashMap();
    public final Time time = new Time();
    public long interval = 1000L;
    public boolean stopped;
    public ListenerRegistry container;
    public SdkWrapper sdkWrapper;
    public Thread renderThread;
    public Handler handler;

    /** Two digits, e.g. 7 gives "07". */
    public static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void setVariable(String name, String value) {
        variables.put(name, value);
    }

    /** Sets each of the given values as a variable. */
    public void e(HashMap values) {
        for (Object entry : values.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            variables.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
    }

    /** The ad's unlock action ends the scene, which stops its clock. */
    public void doUnlock() {
        stopped = true;
    }
}
