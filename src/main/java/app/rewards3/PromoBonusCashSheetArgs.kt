/*
 * Holds two navigation arguments, a rewards scenario and a screen string, and rebuilds them from a
 * Bundle. fromBundle reads scenario first and screen second, and each must be present and non-null
 * or an IllegalArgumentException stops the read. equals and hashCode compare both fields, and
 * toString prints them in a fixed label format.
 */
package app.rewards3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import java.io.Serializable

data class PromoBonusCashSheetArgs(
    val scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
    val screen: String
) : NavArgs {
    /**
     * The output reads PromoBonusCashBottomSheetDialogFragmentArgs(scenario=X, screen=Y), and each
     * field is rendered by its own toString.
     */
    override fun toString(): String {
        val result = StringBuilder()
        result.append("PromoBonusCashBottomSheetDialogFragmentArgs(")
        result.append("scenario=")
        result.append(scenario)
        result.append(", ")
        result.append("screen=")
        result.append(screen)
        result.append(")")
        return result.toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoBonusCashSheetArgs {
            // The class loader is set before any read so that a parcelled scenario can be
            // unmarshalled with this app's classes.
            bundle.classLoader = PromoBonusCashSheetArgs::class.java.classLoader
            val __scenario: PromoRewardsScenario?
            if (bundle.containsKey("scenario")) {
                // This check tests the scenario type itself, not the stored value, so a type that
                // is neither Parcelable nor Serializable throws UnsupportedOperationException even
                // when the key is present.
                if (Parcelable::class.java.isAssignableFrom(PromoRewardsScenario::class.java) ||
                    Serializable::class.java.isAssignableFrom(PromoRewardsScenario::class.java)
                ) {
                    // The value is cast to the nullable type, so a stored value of another type
                    // fails with ClassCastException. A stored null passes the cast and is rejected
                    // just below.
                    __scenario = bundle.get("scenario") as PromoRewardsScenario?
                } else
                    throw UnsupportedOperationException(PromoRewardsScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                if (__scenario == null)
                    throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value.")
            } else
                throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
            val __screen: String
            // screen follows the same rule as scenario: a missing key and a present null each
            // throw IllegalArgumentException with its own message.
            if (bundle.containsKey("screen")) {
                __screen = bundle.getString("screen")
                    ?: throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
            } else
                throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
            // Scenario is checked before screen, so when both are missing the error names
            // scenario.
            return PromoBonusCashSheetArgs(__scenario, __screen)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as PromoBonusCashSheetArgs

        if (scenario != other.scenario) {
            return false
        }
        if (screen != other.screen) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The two hashes are combined with multiplier 31. For example, a scenario hash of 2 and a
        // screen hash of 5 give 31*2+5 = 67.
        var result = scenario.hashCode()
        result = 31 * result + screen.hashCode()
        return result
    }
}
