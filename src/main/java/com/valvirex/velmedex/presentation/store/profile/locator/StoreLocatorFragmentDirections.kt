/*
 * Builds the navigation actions that leave the store locator screen. Two of them carry no
 * arguments: location preference and ZIP code entry. The store-details action packs a store list
 * item and an optional location into a Bundle. The private constructor leaves the companion
 * functions as the only way to get these objects.
 */
package com.valvirex.velmedex.presentation.store.profile.locator

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable

class StoreLocatorFragmentDirections private constructor() {
  /**
   * A data class, so two directions with an equal item and location compare equal.
   */
  private data class ActionStoreLocatorDestToStoreDetailsDest(
    private val storeListItem: StoreListItemModel.StoreListItem,
    private val currentLocation: Location?
  ) : NavDirections {
    override val actionId: Int = R.id.action_store_locator_dest_to_store_details_dest

    /**
     * Builds a new Bundle on every read. The receiving side must read the same key names,
     * "storeListItem" and "currentLocation".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the value, so one branch is fixed for the
        // type. If StoreListItem were neither Parcelable nor Serializable, every read of arguments
        // would throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StoreListItemModel.StoreListItem::class.java)) {
          result.putParcelable("storeListItem", this.storeListItem as Parcelable)
        } else if
            (Serializable::class.java.isAssignableFrom(StoreListItemModel.StoreListItem::class.java))
        {
          result.putSerializable("storeListItem", this.storeListItem as
              Serializable)
        } else {
          throw UnsupportedOperationException(StoreListItemModel.StoreListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // android.location.Location is Parcelable, so this first branch is taken. A null location
        // is stored as a null entry under "currentLocation" rather than being left out.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("currentLocation", this.currentLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("currentLocation", this.currentLocation as Serializable?)
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }

    override fun toString(): String =
        "ActionStoreLocatorDestToStoreDetailsDest(storeListItem=${this.storeListItem}," +
            " currentLocation=${this.currentLocation})"
  }

  companion object {
    fun toLocationPreference(): NavDirections =
        ActionOnlyNavDirections(R.id.action_store_locator_dest_to_location_preference_dest)

    fun toEnterZipCode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_store_locator_dest_to_enter_zip_code_dest)

    /**
     * The location may be null, for example when no user location is known yet.
     */
    fun toStoreDetails(
      storeListItem: StoreListItemModel.StoreListItem,
      currentLocation: Location?
    ): NavDirections =
        ActionStoreLocatorDestToStoreDetailsDest(storeListItem, currentLocation)
  }
}
