/*
 * Stand-in for Bugsnag (Error): one error of an event, its class and its stack frames.
 */
package com.bugsnag.android;

import java.util.ArrayList;
import java.util.List;

public class Error {
    private final String errorClass;
    private final List<b1_2> stacktrace;

    public Error(String errorClass, List<b1_2> stacktrace) {
        this.errorClass = errorClass;
        this.stacktrace = new ArrayList<>(stacktrace);
    }

    public String getErrorClass() {
        return errorClass;
    }

    public List<b1_2> getStacktrace() {
        return stacktrace;
    }
}
