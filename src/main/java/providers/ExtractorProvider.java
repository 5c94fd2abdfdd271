package providers;

/**
 * Tags a type that supplies media extractors; it declares nothing beyond what
 * androidx.media3.extractor.ExtractorsFactory asks.
 */
public interface ExtractorProvider {
}
