package logging.category;

import android.content.Context;

import imaging.BitmapOptionsFactory;
import kotlin.Lazy;
import lambdas.IndexedLambda;
import util.ContinuationUtils;

/**
 * Creates request signatures from a uid, a timestamp and a signature magic.
 *
 * <p>The magic is taken from {@link #signatureMagic} when that has a value. Otherwise a
 * {@link CustomSignature} supplies its own magic, and any other {@link LogCategory} reads it
 * from the string resource given by its {@code nameResId}.
 *
 * <p><b>Signature Generation:</b>
 * <pre>{@code
 * signature = hash(uid + timestamp + signatureMagic)
 * }</pre>
 */
public final class RequestSigner {

    /** The context used to access string resources. */
    public final Context context;

    /**
     * Lazily-initialized signature magic.
     *
     * <p>When this yields a value, it is used instead of the category's own magic.
     */
    public final Lazy<String> signatureMagic = ContinuationUtils.createLazy(new IndexedLambda(this, 17));

    /**
     * Constructs a request signer.
     *
     * @param context The context for accessing string resources.
     */
    public RequestSigner(final Context context) {
        this.context = context;
    }

    /**
     * Generates a signature for a request.
     *
     * <p>The signature is the hash of the concatenation: {@code uid + timestamp + magic}.
     *
     * @param category  The log category, which determines the magic when no override is set.
     * @param uid       The unique identifier.
     * @param timestamp The timestamp appended after the uid.
     *
     * @return The signature.
     *
     * @throws IllegalStateException if no signature magic is available.
     */
    public final String sign(final LogCategory category, final String uid, final long timestamp) {
        // The override is read first; whenever it yields a value, the category is never consulted,
        // not even a CustomSignature's own magic.
        String sigMagic = signatureMagic.getValue();

        if (sigMagic == null) {
            if (category instanceof CustomSignature) {
                // Checked before the resource lookup, so a CustomSignature never reaches
                // context.getString.
                sigMagic = ((CustomSignature) category).signatureMagic;
            } else {
                sigMagic = context.getString(category.getNameResId());
                // An empty resource counts as missing
                if (sigMagic.length() <= 0) {
                    sigMagic = null;
                }
            }

            // Reached only without an override, either when a CustomSignature holds null or when
            // the resource string is empty.
            if (sigMagic == null) throw new IllegalStateException("Signature magic is null");
        }

        // Example: uid "a1", timestamp 1700 and magic "m" give "a11700m". No separator is
        // inserted.
        String string = uid + timestamp + sigMagic;

        return BitmapOptionsFactory.hash(string);
    }
}
