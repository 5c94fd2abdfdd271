package O0;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Shrinker name for Glide's local-uri fetchers (merged; kind 0 is the stream fetcher).
 */
public final class a_2 implements e_2 {
    public final ContentResolver a;
    public final Uri b;
    public final int c;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        this.a = resolver;
        this.b = uri;
        this.c = kind;
    }
}
