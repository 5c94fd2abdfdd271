package app.data.queue

/**
 * A queue that runs the tasks posted to it.
 */
interface TaskQueue {
    fun post(task: Runnable)
}
