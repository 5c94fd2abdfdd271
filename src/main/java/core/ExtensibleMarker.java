package core;

/**
 * Tags a type as one of the shared extractor-factory helpers; it declares nothing.
 */
public interface ExtensibleMarker {
}
