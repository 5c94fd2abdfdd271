package ads.mediation

/**
 * The settings of an ad selector as its runs read them: the label that names the selector in the
 * lifecycle events, the load parameters and the notifications of a run.
 */
class SelectorSettings(val label: String)
