package jsonconv;

/**
 * Implemented by the generated "_DslJsonConverter" classes that TaggedHolder.loadInitializers
 * looks up by name; classes that do not implement it are skipped.
 */
public interface ConverterConfiguration {
}
