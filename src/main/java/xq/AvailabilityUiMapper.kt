package xq

import android.content.Context
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductPickupOption
import java.lang.ref.WeakReference

/**
 * A utility class to help map data from a [FenteRo] & a [Store] & a [SkuModel]
 * into a consistent/re-useable model for UI to consume
 */
class AvailabilityUiMapper(context: Context) : FenteRoMapper {
    /**
     * Held weakly so the mapper does not keep the context alive; once it is collected every label
     * comes back empty and mapToUI returns no options.
     */
    private val contextRef = WeakReference(context)

    /**
     * Generates the availability text of the pickup option.
     * Several possible values depending on the current state of the PDP/user selection
     *
     * Ex:
     *  - Available ([selectedSkuId] is not null && has [fenteRo] && [fenteRo] has [selectedSkuId] listed as available)
     *  - Unavailable ([selectedSkuId] is not null && has [fenteRo] && [fenteRo] has [selectedSkuId] listed as NOT available),
     *    or Select a size & color instead when [isBuyBoxTest2] is set
     *  - Select a Store To See Availability ([selectedSkuId] is not null && [fenteRo] is null)
     *  - Select a size & color ([selectedSkuId] is NULL)
     *
     */
    private fun availabilityLabel(
        fenteRo: FenteRo?,
        selectedSkuId: String?,
        isBuyBoxTest2: Boolean,
    ): String {
        val context = contextRef.get() ?: return ""
        return when {
            // Checked before fenteRo, so a missing sku asks for size and color even when
            // no store is chosen.
            selectedSkuId == null ->
                context.getString(R.string.select_size_and_color)

            fenteRo == null ->
                context.getString(R.string.select_store_for_availability)

            else -> when (hasAvailableSku(fenteRo, selectedSkuId)) {
                true ->
                    context.getString(R.string.available)

                // With isBuyBoxTest2 an unavailable sku asks for a new size and color instead of
                // showing Unavailable.
                false ->
                    if (isBuyBoxTest2) {
                        context.getString(R.string.select_size_and_color)
                    } else {
                        context.getString(R.string.unavailable)
                    }
            }
        }
    }

    /**
     * Generates the availability text of the "Ship It" option.
     *
     * returns:
     * - backorder status || "Available" -> if [SkuModel.isAvailable] is set to true
     * - "Unavailable" (or "Select a size & color" when [isBuyBoxTest2] is set) -> otherwise
     * - the gift card design/amount message or "Select a size & color" -> if [sku] is null
     */
    private fun skuStatusLabel(sku: SkuModel?, isGiftCard : Boolean, isBuyBoxTest2 : Boolean): String {
        val context = contextRef.get() ?: return ""
        return when {
            sku == null -> if (isGiftCard) {
                context.getString(R.string.error_message_select_design_amount)
            } else {
                context.getString(R.string.select_size_and_color)
            }

            // A null isAvailable counts as not available here, so the label reads Unavailable.
            sku.isAvailable != true ->
                if (isBuyBoxTest2) {
                    context.getString(R.string.select_size_and_color)
                } else {
                    context.getString(R.string.unavailable)
                }

            else -> {
                val backorderStatus = sku.backorderStatus
                // An empty backorder status is treated like none and falls back to Available.
                if (backorderStatus.isNullOrEmpty()) {
                    context.getString(R.string.available)
                } else {
                    backorderStatus
                }
            }

        }
    }

    /**
     * Wrapper creator for the pickup option's title:
     *
     * Example titles:
     * - Curbside and In-Store Pickup
     * - Free In-Store Pickup
     * - Curbside Pickup
     */
    private fun pickupLabel(selectedStore: Store?): String {
        val context = contextRef.get() ?: return ""
        // A store listing neither pickup type gets the same free in-store title as no store at
        // all.
        return if (selectedStore != null) {
            when {
                // Both types must be checked first; otherwise the single-type branches below would
                // win.
                selectedStore.pickupTypes.contains(PickupType.InStore) &&
                        selectedStore.pickupTypes.contains(PickupType.Curbside)
                -> context.getString(R.string.curbside_and_in_store_pickup)

                selectedStore.pickupTypes.contains(PickupType.InStore) ->
                    context.getString(R.string.in_store_pickup)

                selectedStore.pickupTypes.contains(PickupType.Curbside) ->
                    context.getString(R.string.curbside_pickup)

                else -> context.resources.getString(R.string.free_in_store_pickup)
            }
        } else {
            context.resources.getString(R.string.free_in_store_pickup)
        }
    }

    /**
     * If the user has selected a store, and that store supports Curbside but not In-Store pickup
     * A message should be delivered indicating to the user the limitations of that store
     */
    private fun storeUnavailableMessage(selectedStore: Store?): String? {
        val context = contextRef.get() ?: return null
        return if (selectedStore == null) {
            null
        } else {
            // Only a curbside-only store yields a message; in-store-only stores and stores with
            // neither type get null.
            if (selectedStore.pickupTypes.contains(PickupType.InStore) &&
                selectedStore.pickupTypes.contains(PickupType.Curbside)
            ) {
                null
            } else if (selectedStore.pickupTypes.contains(PickupType.Curbside)) {
                context.getString(R.string.store_unavailable_for_in_store)
            } else {
                null
            }
        }
    }

    /**
     * Creates an appropriate text label based on if the user has selected a store or not
     */
    private fun storeNameLabel(selectedStore: Store?): String {
        val context = contextRef.get() ?: return ""
        return if (selectedStore == null) {
            context.getString(R.string.choose_a_store)
        } else {
            // The format takes the store name then its distance, in that order.
            context.getString(
                R.string.store_name_format,
                selectedStore.storeName,
                selectedStore.distance,
            )
        }
    }

    /**
     * Searches for a given sku id in a given [FenteRo] object &
     * returns a value depending on if that Sku is deemed available or not.
     * Returns true when either of them is missing.
     */
    private fun hasAvailableSku(
        fenteRo: FenteRo?,
        selectedSkuId: String?,
    ): Boolean {
        // A missing store or sku counts as available, so the pickup option stays enabled until
        // both are known.
        return if (fenteRo == null ||
            selectedSkuId == null
        ) {
            true
        } else {
            fenteRo.skuIdAvailability.any {
                // The sku must be listed and flagged available; an empty list or a missing entry
                // gives false.
                it.skuId == selectedSkuId && it.isAvailable
            }
        }
    }

    override fun mapToUI(
        store: Store?,
        fenteRo: FenteRo?,
        sku: SkuModel?,
        dralatixSelected: Boolean,
        isGiftCard: Boolean,
        isDralatixOnPDPEnabled: Boolean,
        isBuyBoxTest2: Boolean
    ): List<ProductPickupOption> {
        val context = contextRef.get() ?: return emptyList()
        val shipIt =
            ProductPickupOption(
                chipLabel = context.getString(R.string.free_fast_shipping),
                availabilityText = skuStatusLabel(sku, isGiftCard, isBuyBoxTest2),
                isSelected = dralatixSelected.not(),
                isEnable = sku?.isAvailable != false || isBuyBoxTest2,
            )

        // Gift cards are checked first, so they never get a pickup option even when dralatix on PDP
        // is enabled.
        return when {
            isGiftCard -> listOf(shipIt)

            // The ship option always comes first; its isSelected is the inverse of the pickup
            // option's, so exactly one is selected.
            isDralatixOnPDPEnabled -> listOf(
                shipIt,
                ProductPickupOption(
                    chipLabel = pickupLabel(store),
                    availabilityText = availabilityLabel(fenteRo, sku?.id, isBuyBoxTest2),
                    isSelected = dralatixSelected,
                    isEnable = hasAvailableSku(fenteRo, sku?.id) || isBuyBoxTest2,
                    storeNameText = storeNameLabel(store),
                    storeUnavailableText = storeUnavailableMessage(store)
                ),
            )

            else -> listOf(shipIt)
        }
    }
}
