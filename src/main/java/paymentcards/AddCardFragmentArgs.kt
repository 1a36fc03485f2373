/*
 * Rebuilds the add-card screen's navigation arguments from a Bundle. A missing navigationFrom key
 * falls back to the default, and a key stored with a null value throws IllegalArgumentException.
 */
package paymentcards

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddCardFragmentArgs(val navigationFrom: String = "Checkout - Payment") : NavArgs {

        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): AddCardFragmentArgs {
                // The class loader is set before any read so that the bundle's values are unpacked
                // with this app's classes.
                bundle.classLoader = AddCardFragmentArgs::class.java.classLoader
                val navigationFrom: String = if (bundle.containsKey("navigationFrom")) {
                    bundle.getString("navigationFrom")
                        ?: throw IllegalArgumentException("Argument \"navigationFrom\" is marked as non-null but was passed a null value.")
                } else {
                    "Checkout - Payment"
                }
                return AddCardFragmentArgs(navigationFrom)
            }
        }
    }
