/*
 * Carries the five arguments of the change-shipping-address screen and moves them into and out of
 * the two containers Android navigation uses, a Bundle and a SavedStateHandle. The to- methods
 * write each field under a key equal to its property name. The companion from- methods read those
 * same keys back, so a key renamed on one side must be renamed on the other. All four strings and
 * the address are required and non-null, and reading throws IllegalArgumentException when a key is
 * absent or holds null. The address is stored as Parcelable or Serializable, depending on which
 * interface its class implements at runtime.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import java.io.Serializable

/**
 * Immutable holder implementing NavArgs; being a data class, two instances with the same five
 * values compare equal and can be copied with one field changed.
 */
data class ChangeShippingAddressFragmentArgs(
    val shippingId: String,
    val orderId: String,
    val etag: String,
    val changeShippingAddressWindowLimit: String,
    val addressParcelable: MyOrderAddressParcelable,
) : NavArgs {
    /**
     * Builds a fresh Bundle on every call. An empty string round-trips unchanged, and no null can
     * be written because every property is non-null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("shippingId", this.shippingId)
        result.putString("orderId", this.orderId)
        result.putString("etag", this.etag)
        result.putString("changeShippingAddressWindowLimit",
                this.changeShippingAddressWindowLimit)
        // The Parcelable test runs first, so a class implementing both Parcelable and Serializable
        // is always stored with putParcelable; fromBundle reads it back with a generic get that
        // accepts either form.
        if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
            result.putParcelable("addressParcelable", this.addressParcelable as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
            result.putSerializable("addressParcelable", this.addressParcelable as Serializable)
        } else {
            // Reached only when the address class implements neither interface; the four strings
            // are already in the local bundle by then, and that bundle is discarded with the
            // throw.
            throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key but writes into a new SavedStateHandle, for callers that
     * receive arguments through a handle rather than a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shippingId", this.shippingId)
        result.set("orderId", this.orderId)
        result.set("etag", this.etag)
        result.set("changeShippingAddressWindowLimit", this.changeShippingAddressWindowLimit)
        // Same branch order as toBundle, so the address has the same runtime form in both
        // containers.
        if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
            result.set("addressParcelable", this.addressParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
            result.set("addressParcelable", this.addressParcelable as Serializable)
        } else {
            throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeShippingAddressFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel the app's own
            // address class during the first get call.
            bundle.classLoader = ChangeShippingAddressFragmentArgs::class.java.classLoader
            // Arguments are checked in declaration order, so when several are missing the error
            // names the first one, shippingId before orderId. Each check keeps a missing key apart
            // from a key mapped to null: a bundle lacking shippingId fails with the
            // missing-argument message, while putString("shippingId", null) fails with the
            // non-null message.
            val __shippingId : String?
            if (bundle.containsKey("shippingId")) {
                __shippingId = bundle.getString("shippingId")
                if (__shippingId == null) {
                    throw IllegalArgumentException("Argument \"shippingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shippingId\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __etag : String?
            if (bundle.containsKey("etag")) {
                __etag = bundle.getString("etag")
                if (__etag == null) {
                    throw IllegalArgumentException("Argument \"etag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"etag\" is missing and does not have an android:defaultValue")
            }
            // Read as plain text with no parsing or range check, so any non-null string is
            // accepted, including an empty one.
            val __changeShippingAddressWindowLimit : String?
            if (bundle.containsKey("changeShippingAddressWindowLimit")) {
                __changeShippingAddressWindowLimit = bundle.getString("changeShippingAddressWindowLimit")
                if (__changeShippingAddressWindowLimit == null) {
                    throw IllegalArgumentException("Argument \"changeShippingAddressWindowLimit\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"changeShippingAddressWindowLimit\" is missing and does not have an android:defaultValue")
            }
            val __addressParcelable : MyOrderAddressParcelable?
            if (bundle.containsKey("addressParcelable")) {
                // The interface test mirrors the write side. After it passes, the raw value is
                // cast to the address type, so a value of some other class stored under this key
                // throws ClassCastException rather than IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
                    __addressParcelable =
                            bundle.get("addressParcelable") as MyOrderAddressParcelable?
                } else {
                    throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The null check must come after the cast because a nullable cast of null succeeds
                // and simply yields null.
                if (__addressParcelable == null) {
                    throw IllegalArgumentException("Argument \"addressParcelable\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressParcelable\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position in declaration order, so this call must follow any
            // reordering of the constructor properties.
            return ChangeShippingAddressFragmentArgs(__shippingId, __orderId, __etag,
                    __changeShippingAddressWindowLimit, __addressParcelable)
        }

        /**
         * Applies the same key names, check order and two kinds of error as fromBundle to a
         * SavedStateHandle, using contains and the indexed get in place of containsKey and
         * getString.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChangeShippingAddressFragmentArgs {
            val __shippingId : String?
            if (savedStateHandle.contains("shippingId")) {
                // The indexed get takes its type argument from the declared String? variable.
                __shippingId = savedStateHandle["shippingId"]
                if (__shippingId == null) {
                    throw IllegalArgumentException("Argument \"shippingId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shippingId\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __etag : String?
            if (savedStateHandle.contains("etag")) {
                __etag = savedStateHandle["etag"]
                if (__etag == null) {
                    throw IllegalArgumentException("Argument \"etag\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"etag\" is missing and does not have an android:defaultValue")
            }
            val __changeShippingAddressWindowLimit : String?
            if (savedStateHandle.contains("changeShippingAddressWindowLimit")) {
                __changeShippingAddressWindowLimit = savedStateHandle["changeShippingAddressWindowLimit"]
                if (__changeShippingAddressWindowLimit == null) {
                    throw IllegalArgumentException("Argument \"changeShippingAddressWindowLimit\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"changeShippingAddressWindowLimit\" is missing and does not have an android:defaultValue")
            }
            val __addressParcelable : MyOrderAddressParcelable?
            if (savedStateHandle.contains("addressParcelable")) {
                if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
                    // Read without an explicit cast; the expected type comes from the declared
                    // variable.
                    __addressParcelable = savedStateHandle["addressParcelable"]
                } else {
                    throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here with the non-null message, for
                // example after set("addressParcelable", null).
                if (__addressParcelable == null) {
                    throw IllegalArgumentException("Argument \"addressParcelable\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressParcelable\" is missing and does not have an android:defaultValue")
            }
            // Returns a new instance on each call; the handle is only read and never modified.
            return ChangeShippingAddressFragmentArgs(__shippingId, __orderId, __etag,
                    __changeShippingAddressWindowLimit, __addressParcelable)
        }
    }
}
