/*
 * Carries the gift message passed as a navigation argument, and is compared and hashed by that
 * string alone. fromBundle builds it from a Bundle and rejects a message that is missing or null.
 */
package giftmessage2

import android.os.Bundle
import androidx.navigation.NavArgs

class GiftMessageArgs(val giftMessage: String): NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftMessageArgs) return false

        if (giftMessage != other.giftMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return giftMessage.hashCode()
    }

    override fun toString(): String {
        return "GiftMessageBottomSheetDialogFragmentArgs(giftMessage=$giftMessage)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftMessageArgs {
            // Set before reading so that the bundle unpacks its contents with this class's loader.
            bundle.classLoader = GiftMessageArgs::class.java.classLoader
            val __giftMessage: String
            if (bundle.containsKey("giftMessage")) {
                // A key that is present but holds null throws, just as a missing key does, so the
                // message is never null.
                __giftMessage = bundle.getString("giftMessage") ?: throw IllegalArgumentException("Argument \"giftMessage\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"giftMessage\" is missing and does not have an android:defaultValue")
            }
            return GiftMessageArgs(__giftMessage)
        }
    }
}
