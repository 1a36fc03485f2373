/*
 * Holds the arguments for the edit-address sheet: a required FormAddress plus an optional
 * addressId and showUpsMessage. It moves them to and from a Bundle or a SavedStateHandle under
 * fixed string keys, and writers and readers must agree on those keys because values are looked up
 * by name. The address is stored as Parcelable or Serializable depending on which interface
 * FormAddress implements, checked at runtime against the class. If FormAddress implements neither,
 * every conversion throws UnsupportedOperationException. Readers reject a missing or null address
 * but use null and false for the two optional values.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

import java.io.Serializable

data class EditAddressBottomSheetDialogFragmentArgs(
    val formAddressParcelable: FormAddress,
    val addressId: String? = null,
    val showUpsMessage: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. The cast that follows cannot fail because the check was made on FormAddress
        // itself.
        if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java)) {
            result.putParcelable("formAddressParcelable",
                this.formAddressParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
            result.putSerializable("formAddressParcelable",
                this.formAddressParcelable as Serializable)
        } else {
            throw UnsupportedOperationException(FormAddress::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString accepts null, so a null addressId is stored as a present key holding null.
        result.putString("addressId", this.addressId)
        result.putBoolean("showUpsMessage", this.showUpsMessage)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The same Parcelable-first order as toBundle applies, so both containers store the
        // address the same way.
        if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java)) {
            result.set("formAddressParcelable", this.formAddressParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
            result.set("formAddressParcelable", this.formAddressParcelable as Serializable)
        } else {
            throw UnsupportedOperationException(FormAddress::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("addressId", this.addressId)
        result.set("showUpsMessage", this.showUpsMessage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): EditAddressBottomSheetDialogFragmentArgs {
            // The class loader must be set before get, otherwise a FormAddress stored as
            // Parcelable may not be found when the bundle unparcels it.
            __bundle.setClassLoader(EditAddressBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __formAddressParcelable : FormAddress?
            if (__bundle.containsKey("formAddressParcelable")) {
                if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
                    // get returns the raw stored object, and the cast restores the FormAddress
                    // type. A value of some other type under this key throws ClassCastException
                    // here.
                    __formAddressParcelable = __bundle.get("formAddressParcelable") as FormAddress?
                } else {
                    throw UnsupportedOperationException(FormAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null and an absent key both end in IllegalArgumentException, because
                // the address has no default value.
                if (__formAddressParcelable == null) {
                    throw IllegalArgumentException("Argument \"formAddressParcelable\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"formAddressParcelable\" is missing and does not have an android:defaultValue")
            }
            val __addressId : String?
            if (__bundle.containsKey("addressId")) {
                // A key that is present but holds null gives null, the same result as an absent
                // key, so both cases are treated alike.
                __addressId = __bundle.getString("addressId")
            } else {
                __addressId = null
            }
            val __showUpsMessage : Boolean
            // getBoolean is only reached when the key exists, and an absent key falls back to
            // false to match the constructor default.
            if (__bundle.containsKey("showUpsMessage")) {
                __showUpsMessage = __bundle.getBoolean("showUpsMessage")
            } else {
                __showUpsMessage = false
            }
            return EditAddressBottomSheetDialogFragmentArgs(__formAddressParcelable, __addressId,
                __showUpsMessage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditAddressBottomSheetDialogFragmentArgs {
            val __formAddressParcelable : FormAddress?
            if (savedStateHandle.contains("formAddressParcelable")) {
                if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
                    // The lookup is typed as nullable FormAddress so that a stored null reaches
                    // the check below instead of failing in the cast.
                    __formAddressParcelable = savedStateHandle.get<FormAddress?>("formAddressParcelable")
                } else {
                    throw UnsupportedOperationException(FormAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__formAddressParcelable == null) {
                    throw IllegalArgumentException("Argument \"formAddressParcelable\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"formAddressParcelable\" is missing and does not have an android:defaultValue")
            }
            val __addressId : String?
            if (savedStateHandle.contains("addressId")) {
                __addressId = savedStateHandle["addressId"]
            } else {
                __addressId = null
            }
            // Unlike addressId, a showUpsMessage that is present but null throws, because the
            // Boolean property cannot hold null. For example, a handle containing only
            // formAddressParcelable yields args with addressId null and showUpsMessage false.
            val __showUpsMessage : Boolean?
            if (savedStateHandle.contains("showUpsMessage")) {
                __showUpsMessage = savedStateHandle["showUpsMessage"]
                if (__showUpsMessage == null) {
                    throw IllegalArgumentException("Argument \"showUpsMessage\" of type boolean does not support null values")
                }
            } else {
                __showUpsMessage = false
            }
            return EditAddressBottomSheetDialogFragmentArgs(__formAddressParcelable, __addressId,
                __showUpsMessage)
        }
    }
}
