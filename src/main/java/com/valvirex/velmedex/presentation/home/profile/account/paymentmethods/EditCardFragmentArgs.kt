/*
 * Holds the edit-card screen's arguments, a required card and a source label that defaults to
 * "Account - Payment", and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "cardInfo" and "navigationFrom". toBundle and toSavedStateHandle write both keys, and fromBundle
 * and fromSavedStateHandle read them back, so the key strings and the default must stay identical
 * across all four methods. Reading throws when the card is absent or null, while an absent label
 * falls back to the default.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodInfo
import java.io.Serializable

data class EditCardFragmentArgs(
    val cardInfo: PaymentMethodInfo,
    val navigationFrom: String = "Account - Payment"
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends on the declared type PaymentMethodInfo, not on the runtime value, so
        // every call takes the same branch. Parcelable is checked first, so a type that implements
        // both interfaces is stored as Parcelable. If it implements neither, every call throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodInfo::class.java)) {
            result.putParcelable("cardInfo", this.cardInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodInfo::class.java)) {
            result.putSerializable("cardInfo", this.cardInfo as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentMethodInfo::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The label is written even when it equals the default, so a reader always finds the key
        // and never falls back.
        result.putString("navigationFrom", this.navigationFrom)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodInfo::class.java)) {
            // This uses the same branch order as toBundle, so both containers hold the card as the
            // same kind of value.
            result.set("cardInfo", this.cardInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodInfo::class.java)) {
            result.set("cardInfo", this.cardInfo as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentMethodInfo::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("navigationFrom", this.navigationFrom)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCardFragmentArgs {
            // Setting the class loader before any read lets the bundle find PaymentMethodInfo's
            // class when it unmarshals the stored card.
            bundle.classLoader = EditCardFragmentArgs::class.java.classLoader
            val __cardInfo : PaymentMethodInfo?
            if (bundle.containsKey("cardInfo")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentMethodInfo::class.java)) {
                    // bundle.get returns an untyped value, so this cast assumes that whatever sits
                    // under "cardInfo" is a PaymentMethodInfo. Any other type throws
                    // ClassCastException here.
                    __cardInfo = bundle.get("cardInfo") as PaymentMethodInfo?
                } else {
                    throw UnsupportedOperationException(PaymentMethodInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected. For example, a bundle that
                // stored null for "cardInfo" ends up here rather than at the missing-key error.
                if (__cardInfo == null) {
                    throw IllegalArgumentException("Argument \"cardInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardInfo\" is missing and does not have an android:defaultValue")
            }
            val __navigationFrom : String?
            if (bundle.containsKey("navigationFrom")) {
                __navigationFrom = bundle.getString("navigationFrom")
                if (__navigationFrom == null) {
                    throw IllegalArgumentException("Argument \"navigationFrom\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This must match the constructor's default value, or the two ways of building the
                // arguments will disagree.
                __navigationFrom = "Account - Payment"
            }
            return EditCardFragmentArgs(__cardInfo, __navigationFrom)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditCardFragmentArgs {
            val __cardInfo : PaymentMethodInfo?
            if (savedStateHandle.contains("cardInfo")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentMethodInfo::class.java)) {
                    __cardInfo = savedStateHandle.get<PaymentMethodInfo?>("cardInfo")
                } else {
                    throw UnsupportedOperationException(PaymentMethodInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__cardInfo == null) {
                    throw IllegalArgumentException("Argument \"cardInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardInfo\" is missing and does not have an android:defaultValue")
            }
            val __navigationFrom : String?
            if (savedStateHandle.contains("navigationFrom")) {
                // The target type String? decides the type the indexed get returns, and a non-null
                // result is then required below.
                __navigationFrom = savedStateHandle["navigationFrom"]
                if (__navigationFrom == null) {
                    throw IllegalArgumentException("Argument \"navigationFrom\" is marked as non-null but was passed a null value")
                }
            } else {
                __navigationFrom = "Account - Payment"
            }
            return EditCardFragmentArgs(__cardInfo, __navigationFrom)
        }
    }
}
