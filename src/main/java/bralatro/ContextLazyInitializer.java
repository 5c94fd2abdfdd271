package bralatro;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values the vivo ad privacy controller reads, chosen by kind. Kind 0 tells whether the vivo
 * SDK may use personal data (device ids, location, installed apps): it may not, as the app asks
 * no consent for it.
 */
public final class ContextLazyInitializer implements Function0 {
    public final Context context;
    public final int kind;

    public ContextLazyInitializer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
