/*
 * Builds the delivery choices shown on a product page: a ship-to-address option always, plus a
 * store pickup option when pickup on the page is enabled and the item is not a gift card. mapToUI
 * puts the options together and hands each text field to a private helper that reads string
 * resources through a weakly held Context. If that Context has been collected, mapToUI returns an
 * empty list and the helpers fall back to an empty string or null. dralatixSelected decides which
 * option is marked selected, so exactly one is selected when both appear.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.manager

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductPickupOption
import java.lang.ref.WeakReference

class PickupOptionsUiControllerImpl(context: Context) : PickupOptionsUiController {

    /**
     * A weak reference does not keep the Context alive; once it is collected, get() returns null
     * and every mapping below produces empty output.
     */
    private val contextRef: WeakReference<Context> =
        WeakReference(context)

    override fun mapToUI(
        store: Store?,
        fenteRo: FenteRo?,
        sku: SkuModel?,
        dralatixSelected: Boolean,
        isGiftCard: Boolean,
        isDralatixOnPDPEnabled: Boolean,
        isBuyBoxTest2: Boolean
    ): List<ProductPickupOption> {
        val context = this.contextRef.get() ?: return emptyList()

        // Enabled when the sku is absent or its isAvailable is true or null; isAvailable false
        // disables it unless isBuyBoxTest2 is set.
        val shipOption = ProductPickupOption(
            title = context.getString(R.string.free_fast_shipping),
            subtitle = calculateSubtitleForShipToAnAddress(sku, isGiftCard, isBuyBoxTest2),
            selected = !dralatixSelected,
            isEnabled = sku?.isAvailable != false || isBuyBoxTest2,
            storeName = null,
            shipAddressNotice = null
        )

        // Gift cards only ever get the shipping option, whatever the pickup flag says.
        if (isGiftCard) return listOf(shipOption)

        return if(isDralatixOnPDPEnabled) {
            // Pickup is enabled when the sku is in stock at the store, when the store or sku is
            // missing, or under isBuyBoxTest2; in the missing cases the subtitle still tells the
            // user what to choose.
            listOf(
                shipOption,
                ProductPickupOption(
                    title = calculateTitleForPickup(store),
                    subtitle = calculateSubtitle(
                        fenteRo,
                        skuCode = sku?.id,
                        isBuyBoxTest2 = isBuyBoxTest2
                        ),
                    selected = dralatixSelected,
                    isEnabled = (isDralatixOptionAvailable(fenteRo, skuId = sku?.id)
                            ||isBuyBoxTest2),
                    storeName = getStoreName(store),
                    shipAddressNotice = getShipAddressNotice(store)
                )
            )
        }else{
            listOf(shipOption)
        }

    }

    private fun calculateTitleForPickup(
        store: Store?
    ): String = this.contextRef.get()?.let { context ->
            store?.let {
                // Order matters: a store offering both types must match here first, or it would
                // fall into the in-store-only branch. A store with no known type, or no store at
                // all, gets the generic free pickup title.
                when {
                    it.pickupTypes.contains(PickupType.InStore) && it.pickupTypes.contains(
                        PickupType.Curbside
                    ) -> context.getString(R.string.curbside_and_in_store_pickup)
                    it.pickupTypes.contains(PickupType.InStore) -> context.getString(R.string.in_store_pickup)
                    it.pickupTypes.contains(PickupType.Curbside) -> context.getString(R.string.curbside_pickup)
                    else -> context.resources.getString(R.string.free_in_store_pickup)
                }
            } ?: context.resources.getString(R.string.free_in_store_pickup)
        } ?: ""

    private fun calculateSubtitle(
        fenteRo: FenteRo?,
        skuCode: String?,
        isBuyBoxTest2: Boolean
    ): String =
        this.contextRef.get()?.let { context ->
            when {
                // The sku check runs first, so with no sku the user is asked for size and color
                // even when no store is chosen either.
                skuCode == null -> context.getString(R.string.select_size_and_color)
                fenteRo == null -> context.getString(R.string.select_store_for_availability)
                isDralatixOptionAvailable(fenteRo, skuCode) -> context.getString(R.string.available)
                // Reached only when both a store and a sku exist but the sku is not available at
                // that store.
                isBuyBoxTest2 -> context.getString(R.string.select_size_and_color)
                else -> context.getString(R.string.unavailable)
            }
        } ?: ""

    // Without a store or a sku the option counts as available
    private fun isDralatixOptionAvailable(fenteRo: FenteRo?, skuId: String?): Boolean =
        fenteRo?.let { available ->
            skuId?.let { sku ->
                available.skuIdAvailability.any { it.skuId == sku && it.isAvailable }
            }
        } ?: true

    private fun calculateSubtitleForShipToAnAddress(sku: SkuModel?, isGiftCard: Boolean, isBuyBoxTest2: Boolean): String =
        this.contextRef.get()?.let { context ->
            sku?.let {
                when {
                    // In stock shows the backorder status when it is non-empty, otherwise the
                    // plain available text; isAvailable false or null goes to the else branch.
                    it.isAvailable == true -> it.backorderStatus.takeIf { status -> status.isNullOrEmpty().not() }
                        ?: context.getString(R.string.available)
                    else -> if(isBuyBoxTest2) {
                        context.getString(R.string.select_size_and_color)
                    }else{
                        context.getString(R.string.unavailable) }
                }
            } ?: if (isGiftCard) {
                // No sku yet: gift cards prompt for design and amount, other products for size and
                // color.
                context.getString(R.string.error_message_select_design_amount)
            } else {
                context.getString(R.string.select_size_and_color)
            }
        } ?: ""

    private fun getStoreName(store: Store?): String =
        this.contextRef.get()?.let { context ->
            store?.let {
                // Combines the store name and distance into one string; without a store the user
                // is prompted to choose one.
                context.getString(R.string.store_name_format, it.storeName, it.distance)
            } ?: context.getString(R.string.choose_a_store)
        } ?: ""

    private fun getShipAddressNotice(store: Store?): String? =
        this.contextRef.get()?.let { context ->
            if (store != null &&
                (!store.pickupTypes.contains(PickupType.InStore) ||
                        !store.pickupTypes.contains(PickupType.Curbside)) &&
                store.pickupTypes.contains(PickupType.Curbside)) {
                // With a non-null store, this branch runs only when Curbside is offered and
                // InStore is not; for example {Curbside} gives the notice, while {Curbside,
                // InStore} gives null.
                context.getString(R.string.store_unavailable_for_in_store)
            } else {
                null
            }
        }

}
