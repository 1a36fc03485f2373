/*
 * Holds the two required arguments for the address edit screen, an address id and a FormAddress,
 * and converts them to and from a Bundle or a SavedStateHandle. Writers and readers use the same
 * keys, "addressId" and "address", so fromBundle reads back what toBundle wrote, and
 * fromSavedStateHandle reads back what toSavedStateHandle wrote. The address is stored as
 * Parcelable when FormAddress implements it, otherwise as Serializable. Every path throws
 * UnsupportedOperationException if FormAddress implements neither. Reading throws
 * IllegalArgumentException when either key is missing or holds null, since neither argument has a
 * default.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

data class AddressEditFragmentArgs(
    val addressId: String,
    val address: FormAddress,
) :
    NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("addressId", this.addressId)
        // The test is on the class, not the instance, so every address takes the same branch;
        // Parcelable is tried first, so a FormAddress implementing both interfaces goes through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java)) {
            result.putParcelable("address", this.address as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
            result.putSerializable("address", this.address as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(FormAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same branch order, but writes into a new
     * SavedStateHandle instead of a Bundle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("addressId", this.addressId)
        if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java)) {
            result.set("address", this.address as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
            result.set("address", this.address as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(FormAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressEditFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild the stored
            // FormAddress from the app's own classes.
            bundle.classLoader = AddressEditFragmentArgs::class.java.classLoader
            val __addressId: String?
            if (bundle.containsKey("addressId")) {
                __addressId = bundle.getString("addressId")
                // A key that is present but holds null is reported apart from a missing key:
                // putString("addressId", null) ends here, not in the missing-argument branch.
                if (__addressId == null) {
                    throw IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
            }
            val __address: FormAddress?
            if (bundle.containsKey("address")) {
                // Both storage forms are read with the untyped get plus a cast, because the Bundle
                // returns the stored object either way; a value of another type makes the cast
                // throw ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(FormAddress::class.java)
                ) {
                    __address = bundle.get("address") as FormAddress?
                } else {
                    throw UnsupportedOperationException(FormAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            // Reached only after both null checks pass, so the constructor gets the smart-cast
            // non-null values.
            return AddressEditFragmentArgs(__addressId, __address)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressEditFragmentArgs {
            // Same checks and messages as fromBundle, but values come straight out of the
            // SavedStateHandle, so no class loader is set.
            val __addressId: String?
            if (savedStateHandle.contains("addressId")) {
                __addressId = savedStateHandle["addressId"]
                if (__addressId == null) {
                    throw IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
            }
            val __address: FormAddress?
            if (savedStateHandle.contains("address")) {
                if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(FormAddress::class.java)
                ) {
                    // The expected type FormAddress? comes from the declaration, so this read
                    // needs no explicit cast.
                    __address = savedStateHandle["address"]
                } else {
                    throw UnsupportedOperationException(FormAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return AddressEditFragmentArgs(__addressId, __address)
        }
    }
}
