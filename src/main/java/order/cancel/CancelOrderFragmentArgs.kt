/*
 * Rebuilds the cancel-order screen's arguments from a navigation Bundle, using the same key names
 * and rules as the cancel-items arguments. The two string keys are optional and default to empty
 * strings, while the order details key is required. Values are read strings first and order
 * details last, and every failure path throws instead of returning partial arguments.
 */
package order.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import java.io.Serializable

public data class CancelOrderFragmentArgs(
    public val orderDetailsParcelable: MyOrderDetailsParcelable,
    public val cancellationWindowLimit: String = "",
    public val orderId: String = ""
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CancelOrderFragmentArgs {
            // Set first because unparcelling the order details needs a loader that knows the app's
            // classes.
            bundle.classLoader = CancelOrderFragmentArgs::class.java.classLoader

            val cancellationWindowLimit: String
            // Example: a Bundle with no "orderId" key gives orderId = "", but putString("orderId",
            // null) makes this read throw.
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
                // Guards the cast below; when neither interface applies, the method stops with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                    orderDetailsParcelable = bundle.get("orderDetailsParcelable") as MyOrderDetailsParcelable?
                    ?: throw IllegalArgumentException("Argument \"orderDetailsParcelable\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderDetailsParcelable\" is missing and does not have an android:defaultValue")
            }
            // Arguments are positional, so their order must follow the constructor, not the order
            // in which they were read.
            return CancelOrderFragmentArgs(orderDetailsParcelable,
                    cancellationWindowLimit, orderId)
        }
    }
}
