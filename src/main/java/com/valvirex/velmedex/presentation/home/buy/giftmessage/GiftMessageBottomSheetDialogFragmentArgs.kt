/*
 * Carries the two navigation arguments of the gift-message bottom sheet and converts them to and
 * from a Bundle and a SavedStateHandle. The writers store the message under "giftMessage" and the
 * enum under "giftMessageFlow", and the readers look up exactly these keys, so both sides must
 * change together if a key is renamed. Neither argument has a default, so the readers reject a
 * missing key or a null value with IllegalArgumentException. Because GiftMessageFlowParcelable
 * implements Parcelable, the Parcelable branches are the ones taken in every converter.
 */
package com.valvirex.velmedex.presentation.home.buy.giftmessage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Both properties are non-null, and the companion readers enforce this on the way in, so every
 * instance holds a message string and a flow value.
 */
data class GiftMessageBottomSheetDialogFragmentArgs(
    val giftMessage: String,
    val giftMessageFlow: GiftMessageFlowParcelable,
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("giftMessage", giftMessage)
        // The check tests the declared class, not the value at hand; since the enum implements
        // Parcelable, it is stored with putParcelable and the Serializable and exception branches
        // are never reached for this type.
        if (Parcelable::class.java.isAssignableFrom(GiftMessageFlowParcelable::class.java)) {
            bundle.putParcelable("giftMessageFlow", giftMessageFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftMessageFlowParcelable::class.java)) {
            bundle.putSerializable("giftMessageFlow", giftMessageFlow as Serializable)
        } else {
            throw UnsupportedOperationException(
                GiftMessageFlowParcelable::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    /**
     * Mirrors toBundle with the same keys and the same type checks, so fromSavedStateHandle reads
     * back exactly what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["giftMessage"] = this.giftMessage
        if (Parcelable::class.java.isAssignableFrom(GiftMessageFlowParcelable::class.java)) {
            savedStateHandle["giftMessageFlow"] = this.giftMessageFlow as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(GiftMessageFlowParcelable::class.java)) {
            savedStateHandle["giftMessageFlow"] = this.giftMessageFlow as Serializable
        } else {
            throw UnsupportedOperationException(
                GiftMessageFlowParcelable::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftMessageBottomSheetDialogFragmentArgs {
            // Using this class's loader lets the Bundle find the enum's CREATOR when it unparcels
            // the "giftMessageFlow" value.
            bundle.setClassLoader(GiftMessageBottomSheetDialogFragmentArgs::class.java.classLoader)
            val giftMessage: String?
            if (bundle.containsKey("giftMessage")) {
                giftMessage = bundle.getString("giftMessage")
                if (giftMessage == null) {
                    throw IllegalArgumentException("Argument \"giftMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftMessage\" is missing and does not have an android:defaultValue")
            }
            val giftMessageFlow: GiftMessageFlowParcelable
            if (bundle.containsKey("giftMessageFlow")) {
                if (!Parcelable::class.java.isAssignableFrom(GiftMessageFlowParcelable::class.java) && !Serializable::class.java.isAssignableFrom(
                        GiftMessageFlowParcelable::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        GiftMessageFlowParcelable::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The stored value is cast straight to the enum; a non-null value of another type
                // under this key fails with ClassCastException, not with the
                // IllegalArgumentException used for null.
                giftMessageFlow = bundle.get("giftMessageFlow") as GiftMessageFlowParcelable?
                    ?: throw IllegalArgumentException("Argument \"giftMessageFlow\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"giftMessageFlow\" is missing and does not have an android:defaultValue")
            }
            return GiftMessageBottomSheetDialogFragmentArgs(giftMessage, giftMessageFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftMessageBottomSheetDialogFragmentArgs {
            val giftMessage: String
            // Keeps the same missing-versus-null distinction as fromBundle, applied to the
            // handle's entries.
            if (savedStateHandle.contains("giftMessage")) {
                giftMessage = savedStateHandle["giftMessage"]
                    ?: throw IllegalArgumentException("Argument \"giftMessage\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"giftMessage\" is missing and does not have an android:defaultValue")
            }
            val giftMessageFlow: GiftMessageFlowParcelable
            if (savedStateHandle.contains("giftMessageFlow")) {
                if (!Parcelable::class.java.isAssignableFrom(GiftMessageFlowParcelable::class.java) && !Serializable::class.java.isAssignableFrom(
                        GiftMessageFlowParcelable::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        GiftMessageFlowParcelable::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                giftMessageFlow = savedStateHandle["giftMessageFlow"]
                    ?: throw IllegalArgumentException("Argument \"giftMessageFlow\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"giftMessageFlow\" is missing and does not have an android:defaultValue")
            }
            return GiftMessageBottomSheetDialogFragmentArgs(giftMessage, giftMessageFlow)
        }
    }
}
