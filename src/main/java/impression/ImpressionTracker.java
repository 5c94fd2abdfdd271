package impression;

import ads.verify.TaskExecutorService;

import app.notify.ServerUrlHolder;

/**
 * The impression tracker that the external-bidding adapter factory builds for each adapter: the
 * RTB servers that impressions go to and the executor that sends them. No adapter reports through
 * it yet, so it only keeps them.
 */
public final class ImpressionTracker {
    public final ServerUrlHolder serverUrlHolder;
    public final TaskExecutorService taskExecutorService;

    public ImpressionTracker(ServerUrlHolder serverUrlHolder, TaskExecutorService taskExecutorService) {
        this.serverUrlHolder = serverUrlHolder;
        this.taskExecutorService = taskExecutorService;
    }
}
