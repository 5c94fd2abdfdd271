package app.scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Base of the handler-backed dispatchers; timeouts use [Delay]'s default handling.
 */
@InternalCoroutinesApi
public sealed class TimeoutDispatcher : CoroutineDispatcher(), Delay
