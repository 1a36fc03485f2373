/*
 * Lists the promo and rewards scenarios and makes them Parcelable. Each constant is written as its
 * name and rebuilt through valueOf in the CREATOR companion, which Android uses to restore values.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.promo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class PromoRewardsScenario : Parcelable {
    PROMO_CODES_MY_BAG,
    PROMO_AND_REWARDS_CHECKOUT,
    PROMO_ADD_EXPIRED_CASH_CODE;

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PromoRewardsScenario> {
        override fun createFromParcel(parcel: Parcel): PromoRewardsScenario {
            // Throws if the parcel holds no string, or a name that matches no constant.
            return PromoRewardsScenario.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PromoRewardsScenario?> {
            return arrayOfNulls(size)
        }
    }
}
