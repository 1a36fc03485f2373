/*
 * Turns a list of pickup types into a localized title and description, one string each. Both
 * functions test for the combination of InStore and Curbside before either type alone. A list with
 * neither type falls back to the generic pickup title string.
 */
package store.location

import android.content.Context
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.mobile.bananarepublic.R

/**
 * The combined check must come first; otherwise a list holding both types would match the InStore
 * branch. An empty list returns the generic title.
 */
fun pickupTypeTitle(pickupTypes: List<PickupType>, context: Context): String = when {
    pickupTypes.contains(PickupType.InStore) && pickupTypes.contains(PickupType.Curbside) ->
        context.getString(R.string.curbside_and_in_store_pickup)
    pickupTypes.contains(PickupType.InStore) ->
        context.getString(R.string.in_store_pickup)
    pickupTypes.contains(PickupType.Curbside) ->
        context.getString(R.string.curbside_pickup)
    else -> context.getString(R.string.product_list_pickup_title)
}

/**
 * Checks run in the same order as the title. Note that the fallback returns the same generic title
 * string, not a description.
 */
fun pickupTypeDescription(pickupTypes: List<PickupType>, context: Context): String = when {
    pickupTypes.contains(PickupType.InStore) && pickupTypes.contains(PickupType.Curbside) ->
        context.getString(R.string.text_in_store_and_curbside)
    pickupTypes.contains(PickupType.InStore) ->
        context.getString(R.string.text_in_store)
    pickupTypes.contains(PickupType.Curbside) ->
        context.getString(R.string.text_curbside)
    else -> context.getString(R.string.product_list_pickup_title)
}
