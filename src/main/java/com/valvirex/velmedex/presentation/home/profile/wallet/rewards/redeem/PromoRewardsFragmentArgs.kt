/*
 * Carries the promo rewards screen's two required navigation arguments, a scenario and a screen
 * name, and converts them to and from a Bundle or a SavedStateHandle. Every direction uses the
 * fixed keys "scenario" and "screen", so renaming one side breaks the other. Reading throws
 * IllegalArgumentException when a key is missing or holds null. Every path throws
 * UnsupportedOperationException if the scenario type is neither Parcelable nor Serializable.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import java.io.Serializable

data class PromoRewardsFragmentArgs(
    val scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
    val screen: String
) : NavArgs {
    /**
     * Builds a Bundle for navigation, choosing the scenario's put call at runtime by checking
     * which interface its declared class implements.
     */
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested first, so a scenario type implementing both interfaces is stored as
        // Parcelable; an enum reaches the Serializable branch because every Kotlin enum is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
            __result.putParcelable("scenario", this.scenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
            __result.putSerializable("scenario", this.scenario as Serializable)
        } else {
            // Reached only when the scenario class implements neither interface; the partly built
            // Bundle is then discarded.
            throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("screen", this.screen)
        return __result
    }

    /**
     * Mirrors toBundle with the same keys and branch order but fills a SavedStateHandle, whose set
     * accepts either value type.
     */
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
            __result.set("scenario", this.scenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
            __result.set("scenario", this.scenario as Serializable)
        } else {
            throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.set("screen", this.screen)
        return __result
    }

    companion object {
        /**
         * Rebuilds the arguments from a Bundle, checking for a missing key before a null value,
         * and returns only when both values are present and non-null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoRewardsFragmentArgs {
            // Gives the Bundle this class's loader before reading so a Parcelable scenario can be
            // unmarshalled; the default loader may not find the scenario class.
            bundle.setClassLoader(PromoRewardsFragmentArgs::class.java.classLoader)
            val __scenario : PromoRewardsViewModelFactory.Companion.PromoRewardsScenario?
            if (bundle.containsKey("scenario")) {
                if (Parcelable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java) ||
                    Serializable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
                    // The untyped get covers both storage forms; a value of another type fails
                    // this cast, while a stored null passes and is rejected just below.
                    __scenario = bundle.get("scenario") as PromoRewardsViewModelFactory.Companion.PromoRewardsScenario?
                } else {
                    throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, so containsKey alone does not
                // make the argument usable.
                if (__scenario == null) {
                    throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
            }
            val __screen : String?
            if (bundle.containsKey("screen")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, and both cases end in the exception below.
                __screen = bundle.getString("screen")
                if (__screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
            }
            return PromoRewardsFragmentArgs(__scenario, __screen)
        }

        /**
         * Applies the same checks in the same order as fromBundle, using SavedStateHandle's
         * contains and typed get in place of the Bundle calls.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoRewardsFragmentArgs {
            val __scenario : PromoRewardsViewModelFactory.Companion.PromoRewardsScenario?
            if (savedStateHandle.contains("scenario")) {
                if (Parcelable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java) ||
                    Serializable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
                    __scenario = savedStateHandle.get<PromoRewardsViewModelFactory.Companion.PromoRewardsScenario?>("scenario")
                } else {
                    throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__scenario == null) {
                    throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
            }
            val __screen : String?
            if (savedStateHandle.contains("screen")) {
                __screen = savedStateHandle.get<String?>("screen")
                if (__screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
            }
            return PromoRewardsFragmentArgs(__scenario, __screen)
        }
    }
}
