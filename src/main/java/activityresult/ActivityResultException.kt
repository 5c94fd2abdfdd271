package activityresult

/** The activity started for a result answered with a failure. */
class ActivityResultException : Exception()
