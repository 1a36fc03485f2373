/*
 * Holds the reward program code passed for reward redemption and round-trips it through a Bundle
 * or SavedStateHandle, always under the key "rewardProgramCode".
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RewardRedemptionFragmentArgs(
    val rewardProgramCode: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rewardProgramCode", this.rewardProgramCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("rewardProgramCode", this.rewardProgramCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardRedemptionFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this class's loader.
            bundle.classLoader = RewardRedemptionFragmentArgs::class.java.classLoader
            val __rewardProgramCode : String
            // An absent key gives the empty default, matching the constructor; a key present but
            // holding null throws instead.
            if (bundle.containsKey("rewardProgramCode")) {
                __rewardProgramCode = bundle.getString("rewardProgramCode") ?:
                        throw IllegalArgumentException("Argument \"rewardProgramCode\" is marked as non-null but was passed a null value.")
            } else {
                __rewardProgramCode = ""
            }
            return RewardRedemptionFragmentArgs(__rewardProgramCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RewardRedemptionFragmentArgs {
            val __rewardProgramCode : String?
            if (savedStateHandle.contains("rewardProgramCode")) {
                // The indexed get returns null for both missing and null-valued keys, so the
                // contains check above is what separates the default case from the error case.
                __rewardProgramCode = savedStateHandle["rewardProgramCode"]
                if (__rewardProgramCode == null) {
                    throw IllegalArgumentException("Argument \"rewardProgramCode\" is marked as non-null but was passed a null value")
                }
            } else {
                __rewardProgramCode = ""
            }
            return RewardRedemptionFragmentArgs(__rewardProgramCode)
        }
    }
}
