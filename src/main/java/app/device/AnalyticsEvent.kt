/*
 * Builds analytics events by passing a group id, an event id and optional slot values to the
 * app.analytics2.AnalyticsEvent base. All but one secondary constructor fix both ids and fill only
 * the slots their event needs, leaving the rest at their defaults. The remaining constructor takes
 * every slot plus a bit mask that resets chosen slots to their defaults.
 */
package app.device

import app.errors.toMessage
import app.ui.steps.StepLabelFormatter

/**
 * Mirrors the base constructor's parameters and defaults, and every secondary constructor
 * delegates here.
 */
class AnalyticsEvent(
	groupId: String?,
	eventId: String?,
	elapsedTime: Long = 0L,
	eventDuration: Long? = null,
	alwaysEnabled: Boolean = false,
	data: Long? = null,
	param1: String? = null,
	param2: String? = null,
	param3: String? = null,
	param4: Long? = null,
	param5: Long? = null,
	param6: String? = null,
	immediate: Boolean = false,
) : app.analytics2.AnalyticsEvent(groupId, eventId, elapsedTime, eventDuration, alwaysEnabled, data, param1, param2, param3, param4, param5, param6, immediate) {
	/**
	 * Puts source in param3 and roundId in param4, with all other slots left at their defaults.
	 */
	constructor(source: String, roundId: Long) : this("video-offers", "show", param3 = source, param4 = roundId) {}

	/**
	 * The compiled default-argument call as the promo files write it (javac cannot call Kotlin's
	 * synthetic one): a set bit of [mask] gives that parameter its default. [param4] is taken as
	 * Any?, as the callers pass it as a String; they always mask it. [marker] is unused.
	 */
	constructor(
		groupId: String?,
		eventId: String?,
		elapsedTime: Long,
		eventDuration: Long?,
		alwaysEnabled: Boolean,
		data: Long?,
		param1: String?,
		param2: String?,
		param3: String?,
		param4: Any?,
		param5: Long?,
		param6: String?,
		immediate: Boolean,
		mask: Int,
		marker: Any?,
	) : this(
		groupId,
		eventId,
		if (mask and 4 != 0) 0L else elapsedTime,
		if (mask and 8 != 0) null else eventDuration,
		if (mask and 16 != 0) false else alwaysEnabled,
		if (mask and 32 != 0) null else data,
		if (mask and 64 != 0) null else param1,
		if (mask and 128 != 0) null else param2,
		if (mask and 256 != 0) null else param3,
		if (mask and 512 != 0) null else param4 as Long?,
		if (mask and 1024 != 0) null else param5,
		if (mask and 2048 != 0) null else param6,
		if (mask and 4096 != 0) false else immediate,
	)

	/**
	 * Sets alwaysEnabled and puts in param3 the label StepLabelFormatter builds from step,
	 * stepIndex and stepFlag.
	 */
	constructor(appId: String, stepIndex: Int, step: String, stepFlag: Boolean) : this(
		"uid",
		"from-o7-app",
		alwaysEnabled = true,
		param2 = appId,
		param3 = StepLabelFormatter.INSTANCE.addStep(step, stepIndex, stepFlag),
	)

	/**
	 * Puts errorContext and the error's message, joined by a colon, in param1; for example, "load"
	 * with message "timeout" gives "load:timeout".
	 */
	constructor(appId: String, step: String, errorContext: String, error: Throwable, stepIndex: Int, stepFlag: Boolean) : this(
		"uid",
		"from-o7-app-failed",
		alwaysEnabled = true,
		param3 = StepLabelFormatter.INSTANCE.addStep(step, stepIndex, stepFlag),
		param1 = errorContext + ":" + error.toMessage(),
		param2 = appId,
	)

	/**
	 * Only index 28 selects "load-products-finished"; any other index, such as 0, selects
	 * "load-products-details". targetDetails is stored as "true" or "false".
	 */
	constructor(index: Int, nameIgnoreCase: String, targetDetails: Boolean, processError: Long) : this(
		"iap",
		if (index == 28) "load-products-finished" else "load-products-details",
		param2 = targetDetails.toString(),
		param3 = nameIgnoreCase,
		param4 = processError,
	)

	/**
	 * Shares its event id with the next constructor but uses a different group and leaves param1
	 * empty.
	 */
	constructor(dataError: String, viewError: String) : this(
		"promo-error",
		"data-content-error",
		param2 = dataError,
		param3 = viewError,
	)

	constructor(appName: String, packageName: String, processError: String) : this(
		"promo-error-details",
		"data-content-error",
		param1 = processError,
		param2 = appName,
		param3 = packageName,
	)
}
