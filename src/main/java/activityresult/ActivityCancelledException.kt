package activityresult

/** The user left the activity that was started for a result. */
class ActivityCancelledException(message: String) : Exception(message)
