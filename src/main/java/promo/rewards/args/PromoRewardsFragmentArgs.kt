/*
 * Rebuilds navigation arguments from a Bundle. fromBundle reads the required scenario and screen
 * entries, throws IllegalArgumentException when either is absent or null, and returns the data
 * class that holds both.
 */
package promo.rewards.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import java.io.Serializable

data class PromoRewardsFragmentArgs(val scenario: PromoRewardsScenario, val screen: String) : NavArgs {
    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): PromoRewardsFragmentArgs {
            // The class loader is set before any read, so a Parcelable scenario can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(PromoRewardsFragmentArgs::class.java.classLoader)
            val __scenario : PromoRewardsScenario?
            if (bundle.containsKey("scenario")) {
                // This check depends only on the type, so it gives the same outcome on every call.
                // A value of the wrong type under "scenario" makes the cast on the next line throw
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(PromoRewardsScenario::class.java) || Serializable::class.java.isAssignableFrom(PromoRewardsScenario::class.java)) {
                    __scenario = bundle.get("scenario") as PromoRewardsScenario?
                }
                else {
                    throw UnsupportedOperationException(PromoRewardsScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__scenario == null) {
                    throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
            }
            val __screen : String?
            if (bundle.containsKey("screen")) {
                // getString returns null both for a stored null and for a non-String value under
                // the key, and either case throws below.
                __screen = bundle.getString("screen")
                if (__screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
            }
            return PromoRewardsFragmentArgs(__scenario, __screen)
        }
    }
}
