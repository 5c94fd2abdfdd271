/*
 * Extends Loadable and declares no members of its own.
 */
package billing.core;

import loading.Loadable;

public interface BillingListener extends Loadable {}
