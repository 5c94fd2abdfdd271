/*
 * Stand-in for the zk ad engine (log.LogRequest): the body of a log post. There is no log server
 * here with a format to meet, so the body is the event's JSON as it was given.
 */
package com.zk.adengine.log;

import android.content.Context;

public class LogRequest {
    private final String json;

    public LogRequest(Context context, String json, String userId) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }
}
