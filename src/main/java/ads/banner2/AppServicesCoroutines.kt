package ads.banner2

import ads.verify.AsyncTaskQueue
import app.ads.loader.AppServices

/** The mediation's task queue, whose scope the ad loads launch in. */
internal val AppServices.coroutines: AsyncTaskQueue
    get() = taskQueue as AsyncTaskQueue
