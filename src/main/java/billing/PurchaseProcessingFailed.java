package billing;

import org.jetbrains.annotations.NotNull;

import purchase.PurchaseEvent;

/**
 * Purchase result telling that the store could not confirm (stage 1) or verify (stage 2) a stored
 * purchase; retried is set when it failed on a repeated attempt.
 */
public final class PurchaseProcessingFailed extends ConfigApi {
    public final PurchaseEvent details;
    public final boolean retried;
    public final int stage;

    public PurchaseProcessingFailed(@NotNull Product product, PurchaseEvent details, boolean retried, int stage) {
        super(product, null);
        this.details = details;
        this.retried = retried;
        this.stage = stage;
    }
}
