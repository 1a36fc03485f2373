/*
 * Carries the one required argument, cardId, for the edit-payment bottom sheet and converts it to
 * and from a Bundle or a SavedStateHandle under the key "cardId". Both readers throw
 * IllegalArgumentException for a missing key and for a stored null, so every instance they build
 * holds a non-null id. The key string must match in all four methods or a round trip fails.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AcceleratedEditPaymentBottomSheetDialogFragmentArgs(
    val cardId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Written under the same key that fromBundle checks with containsKey.
        result.putString("cardId", this.cardId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cardId", this.cardId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AcceleratedEditPaymentBottomSheetDialogFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(
                AcceleratedEditPaymentBottomSheetDialogFragmentArgs::class.java.classLoader
            )
            val __cardId : String?
            if (bundle.containsKey("cardId")) {
                // getString can return null even when the key exists, because null may have been
                // stored under it; that case gets its own error, apart from a missing key.
                __cardId = bundle.getString("cardId")
                if (__cardId == null) {
                    throw IllegalArgumentException(
                        "Argument \"cardId\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"cardId\" is missing and does not have an android:defaultValue"
                )
            }
            return AcceleratedEditPaymentBottomSheetDialogFragmentArgs(__cardId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            AcceleratedEditPaymentBottomSheetDialogFragmentArgs {
            val __cardId : String?
            if (savedStateHandle.contains("cardId")) {
                // As with the Bundle, a key present with a null value is told apart from a key
                // that is absent.
                __cardId = savedStateHandle["cardId"]
                if (__cardId == null) {
                    throw IllegalArgumentException(
                        "Argument \"cardId\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"cardId\" is missing and does not have an android:defaultValue"
                )
            }
            return AcceleratedEditPaymentBottomSheetDialogFragmentArgs(
                cardId = __cardId
            )
        }
    }
}
