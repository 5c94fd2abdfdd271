/*
 * Content provider that hands BillingManager.INSTANCE::load to its base class as a bound function
 * reference.
 */
package com.ixtenix.felis.billing.api

import billing.BillingManager
import app.provider.BaseContentProvider

class FelisBillingInitProvider : BaseContentProvider(BillingManager.INSTANCE::load)
