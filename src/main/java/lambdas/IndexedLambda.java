package lambdas;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import logging.category.RequestSigner;

/**
 * The shrinker's class of merged no-argument lambdas that capture one owner; kind picks the body.
 * Kind 17 is RequestSigner's signature-magic override: the app's string resource
 * "signature_magic" when the app defines it and it is not empty, else null, so that each
 * category's own magic is used.
 */
public final class IndexedLambda implements Function0 {
    public final Object owner;
    public final int kind;

    public IndexedLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 17: {
                Context context = ((RequestSigner) owner).context;
                int id = context.getResources().getIdentifier("signature_magic", "string", context.getPackageName());
                if (id == 0) {
                    return null;
                }
                String magic = context.getString(id);
                return magic.isEmpty() ? null : magic;
            }
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }
}
