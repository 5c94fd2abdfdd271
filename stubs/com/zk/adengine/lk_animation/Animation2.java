/*
 * Stand-in for the zk ad engine (lk_animation.Animation2): an animation of an engine scene that
 * runs from startTime for its duration and is moved to an elapsed time by update; only enabled
 * ones run.
 */
package com.zk.adengine.lk_animation;

public abstract class Animation2 {
    public boolean enabled = true;
    public long startTime;

    public abstract long getDuration();

    public abstract void update(long elapsed);
}
