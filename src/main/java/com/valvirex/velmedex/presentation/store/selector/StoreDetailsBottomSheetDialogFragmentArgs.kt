/*
 * Converts the arguments for the store details sheet to and from a Bundle or a SavedStateHandle.
 * The arguments are a required store list item and a nullable location, stored under the fixed
 * keys "storeListItem" and "currentLocation". Writing chooses the Parcelable or Serializable path
 * by checking each type at run time, and throws UnsupportedOperationException if the type
 * implements neither. Reading uses the same keys and type checks, so the keys and types must stay
 * in step across all four methods. Both keys must be present when reading; the store item must
 * also be non-null, while the location may be null.
 */
package com.valvirex.velmedex.presentation.store.selector

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import java.io.Serializable

/**
 * The store item is non-null and the location nullable, and the readers enforce that split: a null
 * store item throws, while a null location is accepted.
 */
data class StoreDetailsBottomSheetDialogFragmentArgs(
    val storeListItem: StoreListItemModel.StoreListItem,
    val currentLocation: Location?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the class, not the value, so every call takes the same branch;
        // Parcelable is tried first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(StoreListItemModel.StoreListItem::class.java)) {
            result.putParcelable("storeListItem", this.storeListItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreListItemModel.StoreListItem::class.java)) {
            result.putSerializable("storeListItem", this.storeListItem as Serializable)
        } else {
            throw UnsupportedOperationException(StoreListItemModel.StoreListItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Location is an Android Parcelable, so this branch is taken. A null currentLocation is
        // still written under its key, which matters because fromBundle requires the key to be
        // present even when its value is null.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys and branch order as toBundle, so an instance can round-trip through
        // either container and be read back by the matching from method.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StoreListItemModel.StoreListItem::class.java)) {
            result.set("storeListItem", this.storeListItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreListItemModel.StoreListItem::class.java)) {
            result.set("storeListItem", this.storeListItem as Serializable)
        } else {
            throw UnsupportedOperationException(StoreListItemModel.StoreListItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
            result.set("currentLocation", this.currentLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
            result.set("currentLocation", this.currentLocation as Serializable?)
        } else {
            throw UnsupportedOperationException(Location::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreDetailsBottomSheetDialogFragmentArgs {
            // The class loader is set before get() unparcels anything, so the bundle can recreate
            // the app's own Parcelable types such as the store item.
            bundle.setClassLoader(StoreDetailsBottomSheetDialogFragmentArgs::class.java.getClassLoader())
            val __storeListItem : StoreListItemModel.StoreListItem?
            if (bundle.containsKey("storeListItem")) {
                if (Parcelable::class.java.isAssignableFrom(StoreListItemModel.StoreListItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoreListItemModel.StoreListItem::class.java)) {
                    // get returns the raw stored object and the cast performs the type check; a
                    // value of another type fails here with ClassCastException.
                    __storeListItem = bundle.get("storeListItem") as StoreListItemModel.StoreListItem?
                } else {
                    throw UnsupportedOperationException(StoreListItemModel.StoreListItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist with a null value, which toBundle itself never writes for this
                // field; for the required store item that case is rejected.
                if (__storeListItem == null) {
                    throw IllegalArgumentException("Argument \"storeListItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default, so a bundle without this key cannot be turned into args at
                // all.
                throw IllegalArgumentException("Required argument \"storeListItem\" is missing and does not have an android:defaultValue")
            }
            val __currentLocation : Location?
            if (bundle.containsKey("currentLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
                        Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    // Unlike the store item, null is kept here as "no location"; only a missing
                    // key is an error.
                    __currentLocation = bundle.get("currentLocation") as Location?
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentLocation\" is missing and does not have an android:defaultValue")
            }
            return StoreDetailsBottomSheetDialogFragmentArgs(__storeListItem, __currentLocation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StoreDetailsBottomSheetDialogFragmentArgs {
            // Follows the same rules as fromBundle, with no class loader step, because the
            // handle's values are read back as objects.
            val __storeListItem : StoreListItemModel.StoreListItem?
            if (savedStateHandle.contains("storeListItem")) {
                if (Parcelable::class.java.isAssignableFrom(StoreListItemModel.StoreListItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoreListItemModel.StoreListItem::class.java)) {
                    __storeListItem = savedStateHandle.get<StoreListItemModel.StoreListItem?>("storeListItem")
                } else {
                    throw UnsupportedOperationException(StoreListItemModel.StoreListItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__storeListItem == null) {
                    throw IllegalArgumentException("Argument \"storeListItem\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeListItem\" is missing and does not have an android:defaultValue")
            }
            val __currentLocation : Location?
            if (savedStateHandle.contains("currentLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
                        Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    // A stored null passes through unchanged, so the sheet can be opened without a
                    // known location.
                    __currentLocation = savedStateHandle.get<Location?>("currentLocation")
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentLocation\" is missing and does not have an android:defaultValue")
            }
            return StoreDetailsBottomSheetDialogFragmentArgs(__storeListItem, __currentLocation)
        }
    }
}
