/*
 * Carries the single navigation argument rewardProgramCode and converts it to and from a Bundle or
 * SavedStateHandle under the same key. Both readers treat a missing key as the empty-string
 * default but reject a key that is present with a null value, so absence and an explicit null
 * behave differently.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PwPProductRedemptionFragmentArgs(
    val rewardProgramCode: String = "",
) : NavArgs {
    /**
     * Always writes the key, so passing this bundle to fromBundle yields an equal instance.
     */
    fun toBundle(): Bundle = Bundle().apply {
        this.putString("rewardProgramCode", this@PwPProductRedemptionFragmentArgs.rewardProgramCode)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        this["rewardProgramCode"] = this@PwPProductRedemptionFragmentArgs.rewardProgramCode
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PwPProductRedemptionFragmentArgs {
            bundle.classLoader = PwPProductRedemptionFragmentArgs::class.java.classLoader
            val __rewardProgramCode : String
            if (bundle.containsKey("rewardProgramCode")) {
                // A key present with null, such as putString("rewardProgramCode", null), throws
                // IllegalArgumentException rather than falling back to the default.
                __rewardProgramCode = bundle.getString("rewardProgramCode")
                    ?: throw IllegalArgumentException("Argument \"rewardProgramCode\" is marked as non-null but was passed a null value.")
            } else {
                // A missing key gives the same default as the constructor parameter.
                __rewardProgramCode = ""
                }
            return PwPProductRedemptionFragmentArgs(
                rewardProgramCode = __rewardProgramCode,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PwPProductRedemptionFragmentArgs {
            val __rewardProgramCode : String?
            if (savedStateHandle.contains("rewardProgramCode")) {
                __rewardProgramCode = savedStateHandle["rewardProgramCode"]
                // Applies the same null rule as fromBundle, so both sources behave alike.
                if (__rewardProgramCode == null) {
                    throw IllegalArgumentException("Argument \"rewardProgramCode\" is marked as non-null but was passed a null value")
                }
            } else {
                __rewardProgramCode = ""
                }
            return PwPProductRedemptionFragmentArgs(
                rewardProgramCode = __rewardProgramCode,
            )
        }
    }
}
