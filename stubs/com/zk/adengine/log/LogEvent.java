/*
 * Stand-in for the zk ad engine (log.LogEvent): one event of an engine ad for its log, and the
 * endpoint it is for.
 */
package com.zk.adengine.log;

public class LogEvent {
    public String endpoint;
    public String actionMessage;
    public String resId;
    public String resPath;
    public String adId;
    public String userId;
    public long actionTime;
    public String resType;
    public String scene;
    public String action;
    public String ext;
}
