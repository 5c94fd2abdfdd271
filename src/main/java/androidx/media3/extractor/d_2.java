/*
 * Static helpers that give an ExtractorsFactory its fallback behaviour. a ignores the uri and map
 * and delegates to the no-argument createExtractors, while b, c and d return the factory unchanged
 * and drop their argument.
 */
package androidx.media3.extractor;

import android.net.Uri;

import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public abstract class d_2 {
    public static Extractor[] a(ExtractorsFactory extractorsFactory, Uri uri, Map map) {
        return extractorsFactory.createExtractors();
    }

    public static ExtractorsFactory d(ExtractorsFactory extractorsFactory, SubtitleParser.Factory factory) {
        return extractorsFactory;
    }

    public static ExtractorsFactory c(ExtractorsFactory extractorsFactory, boolean z) {
        return extractorsFactory;
    }

    public static ExtractorsFactory b(ExtractorsFactory extractorsFactory, int i) {
        return extractorsFactory;
    }
}
