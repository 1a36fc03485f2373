/*
 * Turns a navigation argument Bundle into a typed, immutable argument holder for the cancel-items
 * screen. fromBundle reads the two optional strings first, using empty strings when their keys are
 * absent, then reads the required order details, and only then builds the data class. A key that
 * is present with a null value, or a missing required key, ends in an exception rather than a
 * partly filled object.
 */
package order.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import java.io.Serializable

public data class CancelItemsFragmentArgs(
    public val orderDetailsParcelable: MyOrderDetailsParcelable,
    public val cancellationWindowLimit: String = "",
    public val orderId: String = ""
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CancelItemsFragmentArgs {
            // Points the Bundle at this class's loader before any read, so the app's own
            // Parcelable types can be unmarshalled from it.
            bundle.classLoader = CancelItemsFragmentArgs::class.java.classLoader

            val cancellationWindowLimit: String
            // Absence and null are handled differently: a missing key yields "", while a key
            // mapped to null throws IllegalArgumentException.
            if (bundle.containsKey("cancellationWindowLimit")) {
                cancellationWindowLimit = bundle.getString("cancellationWindowLimit") ?:
                        throw IllegalArgumentException("Argument \"cancellationWindowLimit\" is marked as non-null but was passed a null value.")
            } else {
                cancellationWindowLimit = ""
            }

            val orderId: String
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId") ?:
                        throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                orderId = ""
            }

            val orderDetailsParcelable: MyOrderDetailsParcelable
            if (bundle.containsKey("orderDetailsParcelable")) {
                // Runs before the read, so a type that is neither Parcelable nor Serializable
                // fails with UnsupportedOperationException instead of reaching the cast.
                if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                    orderDetailsParcelable = bundle.get("orderDetailsParcelable") as MyOrderDetailsParcelable?
                    ?: throw IllegalArgumentException("Argument \"orderDetailsParcelable\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Unlike the two strings, this argument has no fallback, so a Bundle without it
                // cannot produce args.
                throw IllegalArgumentException("Required argument \"orderDetailsParcelable\" is missing and does not have an android:defaultValue")
            }
            return CancelItemsFragmentArgs(orderDetailsParcelable,
                    cancellationWindowLimit, orderId)
        }
    }
}
