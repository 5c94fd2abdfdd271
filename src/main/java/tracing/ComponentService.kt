package tracing

/**
 * Performance tracing of named startup work: a trace is opened once, and each traced section is
 * timed while it runs.
 */
interface ComponentService {

    /** Opens the trace [traceName]; [sectionName] is its first section. */
    fun startTrace(traceName: String, sectionName: String)

    /** Runs [block] as the section [sectionName] of the open trace and returns its result. */
    fun <T> trace(sectionName: String, block: () -> T): T
}
