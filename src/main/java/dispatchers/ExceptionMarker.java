package dispatchers;

/**
 * Marker type for the coroutine exception pre-handler parts; it declares no members.
 */
public interface ExceptionMarker {
}
