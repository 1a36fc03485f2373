/*
 * Holds the two required navigation arguments of the promo bonus cash bottom sheet, a scenario and
 * a screen name, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "scenario" and "screen". The write methods choose Parcelable or Serializable storage by checking
 * the scenario's class at runtime. The read methods accept either form through an untyped get
 * followed by a single cast. Reading throws IllegalArgumentException when a key is absent or maps
 * to null, so both values must be present before fromBundle or fromSavedStateHandle is called.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import java.io.Serializable
import kotlin.jvm.JvmStatic

public data class PromoBonusCashBottomSheetDialogFragmentArgs(
  public val scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
  public val screen: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not on the instance, so every scenario value takes the
    // same branch; Parcelable is tried first, so it wins if the type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
      result.putParcelable("scenario", this.scenario as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
      result.putSerializable("scenario", this.scenario as Serializable)
    } else {
      // Thrown when the scenario type implements neither interface; the partly filled Bundle is
      // never returned in that case.
      throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The screen is always a non-null String here, so it needs no type check and fromBundle can
    // read it back with getString.
    result.putString("screen", this.screen)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
      // Uses the same branch order as toBundle, so both containers hold the scenario in the same
      // form.
      result.set("scenario", this.scenario as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
      result.set("scenario", this.scenario as Serializable)
    } else {
      throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("screen", this.screen)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PromoBonusCashBottomSheetDialogFragmentArgs {
      // The class loader is set before any read so the Bundle can rebuild the scenario object
      // using the class loader that loaded this class.
      bundle.classLoader = PromoBonusCashBottomSheetDialogFragmentArgs::class.java.classLoader
      val __scenario : PromoRewardsViewModelFactory.Companion.PromoRewardsScenario?
      if (bundle.containsKey("scenario")) {
        if (Parcelable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java) ||
            Serializable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
          // Bundle.get returns whichever form was stored, so one cast covers both the Parcelable
          // and the Serializable path.
          __scenario = bundle.get("scenario") as PromoRewardsViewModelFactory.Companion.PromoRewardsScenario?
        } else {
          throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null gets a separate error from a missing key, so the
        // two failures can be told apart from the message.
        if (__scenario == null) {
          throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
      }
      val __screen : String?
      if (bundle.containsKey("screen")) {
        __screen = bundle.getString("screen")
        if (__screen == null) {
          throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
      }
      return PromoBonusCashBottomSheetDialogFragmentArgs(__scenario, __screen)
    }

    @JvmStatic
    public
    /**
     * Applies the same checks as fromBundle, but no class loader is set because SavedStateHandle
     * has none; its null-value messages end without a period, unlike fromBundle's.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PromoBonusCashBottomSheetDialogFragmentArgs {
      val __scenario : PromoRewardsViewModelFactory.Companion.PromoRewardsScenario?
      if (savedStateHandle.contains("scenario")) {
        if (Parcelable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java) ||
            Serializable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
          __scenario = savedStateHandle.get("scenario") as PromoRewardsViewModelFactory.Companion.PromoRewardsScenario?
        } else {
          throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__scenario == null) {
          throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
      }
      val __screen : String?
      if (savedStateHandle.contains("screen")) {
        // The indexed get is inferred as String? from the declared type of __screen, so no
        // explicit cast is written.
        __screen = savedStateHandle["screen"]
        if (__screen == null) {
          throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
      }
      return PromoBonusCashBottomSheetDialogFragmentArgs(__scenario, __screen)
    }
  }
}
