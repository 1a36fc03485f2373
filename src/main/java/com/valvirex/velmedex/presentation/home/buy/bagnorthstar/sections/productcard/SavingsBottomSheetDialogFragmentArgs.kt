/*
 * Carries the single required savings value for a bottom sheet and converts it to and from a
 * Bundle or a SavedStateHandle under the key "savings". The instance methods write the value and
 * the companion factories read it back, so both sides must use the same key. Every path tests
 * Parcelable before Serializable and throws when the savings type is neither.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem
import java.io.Serializable

/**
 * Holds the non-null savings value; as a data class, two args with equal savings compare equal.
 */
data class SavingsBottomSheetDialogFragmentArgs(
        val savings: MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn

) : NavArgs {

    /**
     * Builds a fresh Bundle on each call; a type implementing both interfaces is stored with
     * putParcelable because that branch is tested first.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java)) {
            result.putParcelable("savings", this.savings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java)) {
            result.putSerializable("savings", this.savings as Serializable)
        } else {
            // Reached only when the savings class implements neither interface, so the caller gets
            // an exception rather than an empty Bundle.
            throw UnsupportedOperationException(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same Parcelable-first order and the same
     * failure for an unsupported type.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java)) {
            result.set("savings", this.savings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java)) {
            result.set("savings", this.savings as Serializable)
        } else {
            throw UnsupportedOperationException(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SavingsBottomSheetDialogFragmentArgs {
            // Setting the class loader before reading lets the Bundle resolve the app's savings
            // class when it restores the stored value.
            bundle.classLoader = SavingsBottomSheetDialogFragmentArgs::class.java.classLoader

            val savings: MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn?
            if (bundle.containsKey("savings")) {
                if (!Parcelable::class.java.isAssignableFrom(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java) && !Serializable::class.java.isAssignableFrom(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java)) {
                    throw UnsupportedOperationException(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast lets an explicitly stored null through, so it can be rejected
                // below with its own message.
                savings = bundle["savings"] as MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn?
                if (savings == null) {
                    throw IllegalArgumentException("Argument \"savings\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because the argument has no default; a key present
                // with a null value fails earlier with a different message.
                throw IllegalArgumentException("Required argument \"savings\" is missing and does not have an android:defaultValue")
            }

            return SavingsBottomSheetDialogFragmentArgs(savings)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SavingsBottomSheetDialogFragmentArgs {
            val savings: MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn?
            if (savedStateHandle.contains("savings")) {
                if (!Parcelable::class.java.isAssignableFrom(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java) && !Serializable::class.java.isAssignableFrom(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java)) {
                    throw UnsupportedOperationException(MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reads through the handle's generic get, with the type taken from the declared
                // variable, and needs no class loader step.
                savings = savedStateHandle["savings"]
                if (savings == null) {
                    throw IllegalArgumentException("Argument \"savings\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"savings\" is missing and does not have an android:defaultValue")
            }

            return SavingsBottomSheetDialogFragmentArgs(savings)
        }
    }
}
