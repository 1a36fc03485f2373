/*
 * Builds the navigation directions that leave the store selector screen. One action carries no
 * arguments, while the other packs a store list item and an optional location into a Bundle. The
 * companion functions are the only entry points. The private action class builds a new Bundle on
 * every read of arguments and compares by value, so two directions with equal fields count as
 * equal.
 */
package com.valvirex.velmedex.presentation.store.selector

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel.StoreListItem
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable

class StoreSelectorFragmentDirections {
    private class ActionStoreSelectorDestToStoreDetailsDest(
        private val storeListItem: StoreListItem,
        private val currentLocation: Location?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_store_selector_dest_to_store_details_dest

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // These checks run at runtime against the declared class. The first match, Parcelable
            // before Serializable, decides how the item is stored under the storeListItem key, and
            // if neither matches the call throws.
            if (Parcelable::class.java.isAssignableFrom(StoreListItem::class.java)) {
                result.putParcelable("storeListItem", this.storeListItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StoreListItem::class.java)) {
                result.putSerializable("storeListItem", this.storeListItem as Serializable)
            } else {
                throw UnsupportedOperationException(
                    StoreListItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Location goes through the same check order. A null currentLocation is still written,
            // as a null value under its key.
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                result.putParcelable("currentLocation", this.currentLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                result.putSerializable("currentLocation", this.currentLocation as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    Location::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionStoreSelectorDestToStoreDetailsDest) return false
            if (storeListItem != other.storeListItem) return false
            if (currentLocation != other.currentLocation) return false
            return true
        }

        /**
         * Combines the two fields with the usual 31 multiplier and uses 0 for a null location,
         * which keeps it consistent with equals. For example, an item hash of 5 with no location
         * gives 31 × 5 + 0 = 155.
         */
        override fun hashCode(): Int {
            var result = storeListItem.hashCode()
            result = 31 * result + (currentLocation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionStoreSelectorDestToStoreDetailsDest(storeListItem=$storeListItem, currentLocation=$currentLocation)"
        }

    }

    companion object {

        /**
         * Carries only the action id, with an empty argument Bundle.
         */
        fun locationPreferenceAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_store_selector_dest_to_location_preference_dest)

        /**
         * Returns the private action class typed as NavDirections. Its Bundle is built only when
         * arguments is read, so a type that is neither Parcelable nor Serializable fails at that
         * read, not here.
         */
        fun storeDetailsAction(
            storeListItem: StoreListItem,
            currentLocation: Location?
        ): NavDirections = ActionStoreSelectorDestToStoreDetailsDest(storeListItem, currentLocation)
    }
}
