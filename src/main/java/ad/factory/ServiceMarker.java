package ad.factory;

/**
 * Empty interface with no members; implementing it only adds the type.
 */
public interface ServiceMarker {
}
