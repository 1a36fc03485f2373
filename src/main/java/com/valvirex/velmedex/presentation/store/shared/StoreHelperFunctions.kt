/*
 * Turns a store's pickup types into one display string from string resources. The combined
 * in-store-and-curbside case is checked first so the single-type branches can't shadow it. A list
 * with neither type, including an empty one, falls back to the generic pickup title, and duplicate
 * entries change nothing.
 */
package com.valvirex.velmedex.presentation.store.shared

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType

fun buildStorePickupType(pickupTypes: List<PickupType>, context: Context): String {
    return when {
        pickupTypes.contains(PickupType.InStore) && pickupTypes.contains(PickupType.Curbside) -> {
            context.getString(R.string.curbside_and_in_store_pickup)
        }
        pickupTypes.contains(PickupType.InStore) -> {
            context.getString(R.string.in_store_pickup)
        }
        pickupTypes.contains(PickupType.Curbside) -> {
            context.getString(R.string.curbside_pickup)
        }
        else -> {
            context.getString(R.string.product_list_pickup_title)
        }
    }
}

/**
 * Same branch order and fallback as buildStorePickupType, but with the shorter text resources;
 * StoreUiMapper uses this variant for both list rows and store details.
 */
fun buildUpdateStorePickupType(pickupTypes: List<PickupType>, context: Context): String {

    return when {
        pickupTypes.contains(PickupType.InStore) && pickupTypes.contains(PickupType.Curbside) -> {
            context.getString(R.string.text_in_store_and_curbside)
        }
        pickupTypes.contains(PickupType.InStore) -> {
            context.getString(R.string.text_in_store)
        }
        pickupTypes.contains(PickupType.Curbside) -> {
            context.getString(R.string.text_curbside)
        }
        else -> {
            context.getString(R.string.product_list_pickup_title)
        }
    }
}
