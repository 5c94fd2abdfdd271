package billingcore

import app.billing2.di.BillingComponent

/**
 * Holds the process's billing component for code that cannot reach BillingComponent's companion,
 * such as the database's DAO.
 */
class BillingComponentHolder {
    companion object {
        @JvmField
        var instance: BillingComponent? = null
    }
}
