package helpers

import billing.Product
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.talkingginger.toothpaste.ToothPastePack
import products.ProductImpl

/**
 * Makes the store products of the game's paid packs. The infinite pack and the puzzle unlock are
 * bought once and kept as flags, so they are non-consumable; the toothpaste packs are granted as
 * currency and bought again, so they are consumable.
 */
object InfinityPurchaseFactory {
    @JvmStatic
    fun create(id: String): Product {
        val oneTime = id == ToothPastePack.INFINITY.id || id == ToothPastePack.UNLOCK.id
        return ProductImpl(
            id,
            if (oneTime) InAppProduct.InAppProductType.NonConsumable else InAppProduct.InAppProductType.Consumable,
        )
    }
}
