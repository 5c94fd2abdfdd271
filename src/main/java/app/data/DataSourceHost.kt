package app.data

/**
 * Holds a data source's task [queue] (an app.data.queue.TaskQueue), to which app.task.TaskRunnable's
 * kind 14 posts the source's frame listener.
 */
interface DataSourceHost {
    val queue: Any?
}
