/*
 * Holds the required integer action navigation argument and rebuilds it from a Bundle. fromBundle
 * sets the class loader before reading, then throws IllegalArgumentException when the action key
 * is absent instead of supplying a default.
 */
package app.wallet.cash

import android.os.Bundle
import androidx.navigation.NavArgs

data class WalletGapCashSuperCashFragmentArgs(
    val action: Int
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletGapCashSuperCashFragmentArgs {
            bundle.setClassLoader(WalletGapCashSuperCashFragmentArgs::class.java.classLoader)
            return WalletGapCashSuperCashFragmentArgs(
                if (bundle.containsKey("action")) {
                    bundle.getInt("action")
                } else {
                    throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
