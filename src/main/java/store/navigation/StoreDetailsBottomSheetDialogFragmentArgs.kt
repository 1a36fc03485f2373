/*
 * Holds the navigation arguments for the store details sheet and rebuilds them from a Bundle.
 * fromBundle reads storeListItem, which must be present and non-null. It also reads
 * currentLocation, whose key must be present but whose value may be null. A missing key ends in
 * IllegalArgumentException rather than a default.
 */
package store.navigation

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel.StoreListItem
import java.io.Serializable

data class StoreDetailsBottomSheetDialogFragmentArgs(
    val storeListItem: StoreListItem,
    val currentLocation: Location?
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    @SuppressWarnings("unchecked", "deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): store.navigation.StoreDetailsBottomSheetDialogFragmentArgs {
            // The Bundle needs this class's loader to unmarshal the app's Parcelable or
            // Serializable values when they are read.
            bundle.classLoader = store.navigation.StoreDetailsBottomSheetDialogFragmentArgs::class.java.classLoader
            val __storeListItem : StoreListItem?
            if (bundle.containsKey("storeListItem")) {
                // This type check throws UnsupportedOperationException when StoreListItem is
                // neither Parcelable nor Serializable, before any value is read.
                if (Parcelable::class.java.isAssignableFrom(StoreListItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoreListItem::class.java)) {
                    __storeListItem = bundle.get("storeListItem") as StoreListItem?
                } else {
                    throw UnsupportedOperationException(StoreListItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, since the property is
                // non-null.
                if (__storeListItem == null) {
                    throw IllegalArgumentException("Argument \"storeListItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeListItem\" is missing and does not have an android:defaultValue")
            }
            val __currentLocation : Location?
            if (bundle.containsKey("currentLocation")) {
                // Location is Parcelable, so this branch reads the value, and a stored null stays
                // null.
                if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
                        Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    __currentLocation = bundle.get("currentLocation") as Location?
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentLocation\" is missing and does not have an android:defaultValue")
            }
            // Both values are checked by this point. For example, a set storeListItem with
            // currentLocation stored as null gives args with a null location.
            return StoreDetailsBottomSheetDialogFragmentArgs(__storeListItem, __currentLocation)
        }
    }
}
