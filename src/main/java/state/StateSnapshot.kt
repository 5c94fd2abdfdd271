package state

import androidx.compose.runtime.State

/** A state as read at one moment, through its [current] holder. */
class StateSnapshot(val current: State<*>)
