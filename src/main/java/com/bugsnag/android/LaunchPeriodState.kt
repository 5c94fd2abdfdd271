package com.bugsnag.android

/**
 * State event that indicates the app launch period has completed
 */
internal class LaunchPeriodState : StateEvent()
