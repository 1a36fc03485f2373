/*
 * Defines which promo or rewards flow a screen is serving, and a factory that returns the view
 * model for that flow. The scenario enum is Parcelable, so it can travel in bundles or arguments.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.promo

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

interface PromoRewardsViewModelFactory {
    companion object {
        enum class PromoRewardsScenario : Parcelable {
            PROMO_CODES_MY_BAG,
            PROMO_AND_REWARDS_CHECKOUT,
            PROMO_ADD_EXPIRED_CASH_CODE;

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Only the constant's name is written, and it is read back with valueOf. Renaming a
             * constant makes parcels written under the old name throw on restore.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
            }

            companion object CREATOR : Parcelable.Creator<PromoRewardsScenario> {
                override fun createFromParcel(parcel: Parcel): PromoRewardsScenario {
                    // Throws if the parcel holds a null string at this position.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PromoRewardsScenario?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    fun createViewModel(type: Companion.PromoRewardsScenario, ownerActivity: FragmentActivity): ViewModel
}
