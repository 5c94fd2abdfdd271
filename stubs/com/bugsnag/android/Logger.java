/*
 * Stand-in for Bugsnag (Logger): where Bugsnag writes its own messages.
 */
package com.bugsnag.android;

public interface Logger {
    void d(String msg);

    void w(String msg, Throwable throwable);
}
