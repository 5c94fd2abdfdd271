/*
 * Plain mutable holder for two long timestamps, a counter, a number format, integer flags and an
 * Android context, with no behavior of its own.
 */
package app.model;

import android.content.Context;

import java.text.DecimalFormat;

/** @noinspection ALL */
public final class AppState {
    public long firstTime;
    public int count;
    public long lastTime;
    public DecimalFormat format;
    public int flags;
    public Context context;
}
