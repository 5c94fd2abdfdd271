package app.animation;

/**
 * Type of the listeners that AnimationTask forwards frame loading to: tasks of their own, whose
 * frames follow the task they listen to.
 */
public abstract class FrameListener extends AnimationTask {

}
