/*
 * Stand-in for the zk ad engine (lk_unlock.UnlockTask): slides the unlock slider back to its start
 * and tells the callback when it is there.
 */
package com.zk.adengine.lk_unlock;

public class UnlockTask {
    /** The unlock slider of a scene. */
    public interface Slider {
        void slideTo(float x, float y, UnlockTask task, Object callback);
    }

    public Slider slider;
    public Object callback;
}
