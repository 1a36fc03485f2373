/*
 * Carries the address id and FormAddress for the edit-address bottom sheet, with a Bundle and a
 * SavedStateHandle writer, each paired with a reader that uses the same "addressId" and "address"
 * keys. Writers store the address as Parcelable if FormAddress implements it, otherwise as
 * Serializable, and throw UnsupportedOperationException if it implements neither. Readers apply
 * the same type test before touching the value. Both arguments are required and non-null: a
 * missing key or a stored null makes the reader throw IllegalArgumentException with a message
 * naming the argument.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

data class EditAddressBottomSheetFragmentArgs(
    val addressId: String,
    val address: FormAddress,
) :
    NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("addressId", this.addressId)
        // Decided by FormAddress's class, so all instances share one branch; Parcelable wins when
        // the class implements both interfaces.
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
     * Builds a fresh SavedStateHandle with the same keys and branch order as toBundle, so
     * fromSavedStateHandle can read it back.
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
        fun fromBundle(bundle: Bundle): EditAddressBottomSheetFragmentArgs {
            // Assigned before reading so the parcelled FormAddress is rebuilt with this app's
            // class loader rather than the Bundle's default.
            bundle.classLoader = EditAddressBottomSheetFragmentArgs::class.java.classLoader
            val __addressId: String?
            if (bundle.containsKey("addressId")) {
                __addressId = bundle.getString("addressId")
                // Separates a stored null from an absent key, so a caller passing
                // putString("addressId", null) gets the null-value message, not the missing one.
                if (__addressId == null) {
                    throw IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
            }
            val __address: FormAddress?
            if (bundle.containsKey("address")) {
                // Parcelable and Serializable values are both fetched with get and cast to
                // FormAddress?; a stored value of an unrelated type fails at this cast.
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
            // Only reachable with both locals non-null, which lets them pass to the non-null
            // constructor parameters.
            return EditAddressBottomSheetFragmentArgs(__addressId, __address)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditAddressBottomSheetFragmentArgs {
            // Follows fromBundle step for step, except that the SavedStateHandle holds objects
            // directly, so no class loader is set.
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
                    // The typed get takes FormAddress? from the declared local, so the value is
                    // not cast explicitly here.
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
            return EditAddressBottomSheetFragmentArgs(__addressId, __address)
        }
    }
}
