package state;

/**
 * What a StateEvent carries besides its type.
 */
public interface StatePayload {
}
