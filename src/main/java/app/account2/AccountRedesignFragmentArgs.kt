/*
 * Navigation arguments for the account redesign screen, holding one flag that fromBundle rebuilds
 * from a Bundle.
 */
package app.account2

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountRedesignFragmentArgs(
    val isCardSummaryDeeplink: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountRedesignFragmentArgs {
            bundle.classLoader = AccountRedesignFragmentArgs::class.java.classLoader
            return AccountRedesignFragmentArgs(
                isCardSummaryDeeplink = if (bundle.containsKey("isCardSummaryDeeplink")) {
                    bundle.getBoolean("isCardSummaryDeeplink")
                } else false
            )
        }
    }
}
