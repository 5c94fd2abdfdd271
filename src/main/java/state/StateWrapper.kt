package state

/** Wraps one value of a state. */
class StateWrapper(val value: Any?)
