/*
 * Holds the single rewardProgramCode argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both readers follow the same rule: an absent key gives the constructor
 * default, a key present with a null value throws IllegalArgumentException, and any other string
 * is used as it is. Because of this, args written by toBundle or toSavedStateHandle and read back
 * give an equal instance.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DonationsRedemptionFragmentArgs(
    val rewardProgramCode: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DonationsRedemptionFragmentArgs {
            // Sets this class's class loader on the bundle before reading, so the bundle uses it
            // for any values it has to unparcel.
            bundle.classLoader = DonationsRedemptionFragmentArgs::class.java.classLoader
            val __rewardProgramCode : String?
            if (bundle.containsKey("rewardProgramCode")) {
                __rewardProgramCode = bundle.getString("rewardProgramCode")
                // containsKey is true even for an entry stored as null, so this check rejects a
                // key that was put with a null String.
                if (__rewardProgramCode == null) {
                    throw IllegalArgumentException("Argument \"rewardProgramCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __rewardProgramCode = ""
            }
            return DonationsRedemptionFragmentArgs(__rewardProgramCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            DonationsRedemptionFragmentArgs {
            val __rewardProgramCode : String?
            if (savedStateHandle.contains("rewardProgramCode")) {
                __rewardProgramCode = savedStateHandle.get<String?>("rewardProgramCode")
                if (__rewardProgramCode == null) {
                    throw
                        IllegalArgumentException("Argument \"rewardProgramCode\" is marked as non-null but was passed a null value")
                }
            } else {
                __rewardProgramCode = ""
            }
            return DonationsRedemptionFragmentArgs(__rewardProgramCode)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("rewardProgramCode", this.rewardProgramCode)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["rewardProgramCode"] = this.rewardProgramCode
        return __result
    }
}
