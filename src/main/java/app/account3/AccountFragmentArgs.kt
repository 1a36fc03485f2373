/*
 * Holds the account screen's navigation arguments and rebuilds them from a Bundle, where a missing
 * isCardSummaryDeeplink key gives false.
 */
package app.account3

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountFragmentArgs(val isCardSummaryDeeplink: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountFragmentArgs {
            bundle.setClassLoader(AccountFragmentArgs::class.java.getClassLoader())
            // getBoolean would also return false for a missing key, but the explicit check keeps
            // this fallback tied to the constructor default.
            val isCardSummaryDeeplink = if (bundle.containsKey("isCardSummaryDeeplink")) {
                bundle.getBoolean("isCardSummaryDeeplink")
            } else {
                false
            }

            return AccountFragmentArgs(isCardSummaryDeeplink)
        }
    }
}
