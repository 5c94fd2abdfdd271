package app.animation;

import app.base.ListenerBase;

/**
 * Type of the listeners that AnimationTask forwards frame loading to.
 */
public abstract class FrameListener extends ListenerBase {

}
