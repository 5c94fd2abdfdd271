/*
 * Stand-in for the zk ad engine (lk_view.ProgressEvent): a progress report, how far (valueA) out
 * of how much (valueB).
 */
package com.zk.adengine.lk_view;

public class ProgressEvent {
    public int valueA;
    public int valueB;
}
