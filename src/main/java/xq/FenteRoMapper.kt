package xq

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import product.adapters.ProductPickupOption

/**
 * A utility class to help map data from a [FenteRo] & a [Store] & a [SkuModel]
 * into a consistent/re-useable model for UI to consume
 */
interface FenteRoMapper {
    /**
     * isBuyBoxTest2 defaults to false, so callers may omit it; store, availability and sku may all
     * be null.
     */
    fun mapToUI(
        store: Store?,
        fenteRo: FenteRo?,
        sku: SkuModel?,
        dralatixSelected: Boolean,
        isGiftCard: Boolean,
        isDralatixOnPDPEnabled: Boolean,
        isBuyBoxTest2 : Boolean = false
    ): List<ProductPickupOption>
}
