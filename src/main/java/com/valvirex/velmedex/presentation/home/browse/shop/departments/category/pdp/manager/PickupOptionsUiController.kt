package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.manager

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductPickupOption

/**
 * Defines the contract for a controller responsible for mapping raw store and availability data
 * into a specific UI model for pickup options.
 */
interface PickupOptionsUiController {

    /**
     * Transforms raw data from a store and its availability for a SKU into a list of
     * [ProductPickupOption]s suitable for display in the UI.
     *
     * @param store The store information.
     * @param fenteRo The availability details for the given store and SKU.
     * @param sku The SKU details being queried.
     * @param dralatixSelected Whether the user has opted for the "Buy Online, Pickup In Store" modality.
     * @param isGiftCard Whether the product is a gift card.
     * @param isDralatixOnPDPEnabled Whether the DRALATIX (Buy Online, Pickup In Store) feature is enabled.
     * @param isBuyBoxTest2 Whether the A/B test for the buy box is active.
     * @return A list of [ProductPickupOption] to be displayed on the PDP.
     */
    fun mapToUI(
        store: Store?,
        fenteRo: FenteRo,
        sku: SkuModel?,
        dralatixSelected: Boolean,
        isGiftCard: Boolean,
        isDralatixOnPDPEnabled: Boolean,
        isBuyBoxTest2: Boolean = false
    ): List<ProductPickupOption>
}
