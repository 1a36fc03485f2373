/*
 * Reads the single savings argument out of a navigation Bundle into a typed args object.
 * fromBundle sets the bundle's class loader so the stored object can be rebuilt. It then checks
 * that the key is present and that the type is Parcelable or Serializable, and rejects a null
 * value.
 */
package app.popup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import java.io.Serializable

data class SavingsBottomSheetDialogFragmentArgs(
    val savings: MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned,
) : NavArgs {

    companion object {
        /**
         * @param bundle Navigation arguments bundle.
         *
         * @throws IllegalArgumentException If required argument is missing
         *          or is marked as non-null but is given null value.
         * @throws UnsupportedOperationException If the argument type is neither parcelable nor serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SavingsBottomSheetDialogFragmentArgs = SavingsBottomSheetDialogFragmentArgs(
            savings = bundle.run {
                // The class loader is set before get, so the bundle rebuilds the stored value with
                // a loader that can find the app's model classes.
                classLoader = SavingsBottomSheetDialogFragmentArgs::class.java.classLoader

                val LocalResultType = MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned::class.java

                when {
                    // A missing key and a key holding null both throw IllegalArgumentException,
                    // with different messages.
                    !containsKey("savings") -> throw IllegalArgumentException(
                        "Required argument \"savings\" is missing and does not have an android:defaultValue"
                    )

                    // The check runs on the class object, not on the stored value; or evaluates
                    // both sides. A null from the cast falls through to the elvis throw below.
                    Parcelable::class.java.isAssignableFrom(LocalResultType) or
                            Serializable::class.java.isAssignableFrom(LocalResultType) -> get("savings") as MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned?

                    else -> throw UnsupportedOperationException("${LocalResultType.name} must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"savings\" is marked as non-null but was passed a null value.")
            }
        )
    }

}
