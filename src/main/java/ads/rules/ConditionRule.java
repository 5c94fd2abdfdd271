/*
 * Implements Rule as three variants chosen by kind, and every method switches on the same kind so
 * that a variant's name, terminal flag and match test stay in step.
 */
package ads.rules;

import ads.AdLoadParams;
import app.adcache.AdUnitQueue;

public final class ConditionRule implements Rule {
    public final int kind;

    public ConditionRule(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int getName() {
        switch (this.kind) {
            case 0:
                return 3;
            case 1:
                return 4;
            default:
                return 2;
        }
    }

    @Override
    public final boolean isTerminal() {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final boolean matches(final AdLoadParams params) {
        switch (this.kind) {
            case 0:
                return params.requestId >= 1;
            case 1:
                return true;
            default:
                // Any kind other than 0 or 1 casts params.listener to AdUnitQueue, so a listener
                // of another type throws ClassCastException; this variant matches once at least
                // one unit is ready.
                return ((AdUnitQueue) params.listener).countReady() >= 1;
        }
    }
}
