/*
 * Implements ExceptionMarker without declaring or overriding any members.
 */
package app.scheduler;

import dispatchers.ExceptionMarker;

public final class NoOpHandler implements ExceptionMarker {
}
