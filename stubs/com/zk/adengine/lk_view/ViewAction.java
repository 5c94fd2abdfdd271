/*
 * Stand-in for the zk ad engine (lk_view.ViewAction): a step run on the scene's thread for a view
 * of the container; action 1 takes the view out.
 */
package com.zk.adengine.lk_view;

public class ViewAction implements Runnable {
    private final ListenerRegistry registry;
    private final AnimatedView view;
    private final int action;

    public ViewAction(ListenerRegistry registry, AnimatedView view, int action) {
        this.registry = registry;
        this.view = view;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 1) {
            registry.removeView(view);
        }
    }
}
