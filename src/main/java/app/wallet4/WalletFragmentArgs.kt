/*
 * Carries the wallet screen's single navigation argument and reads it back from a Bundle.
 */
package app.wallet4

import android.os.Bundle
import androidx.navigation.NavArgs

data class WalletFragmentArgs(val isCardSummaryDeeplink: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletFragmentArgs {
            bundle.classLoader = WalletFragmentArgs::class.java.classLoader
            // A missing key gives false, matching the constructor default, so a bundle without the
            // flag means no card-summary deeplink.
            val isCardSummaryDeeplinkValue = if (bundle.containsKey("isCardSummaryDeeplink")) {
                bundle.getBoolean("isCardSummaryDeeplink")
            } else false

            return WalletFragmentArgs(
                isCardSummaryDeeplink = isCardSummaryDeeplinkValue
            )
        }
    }
}
