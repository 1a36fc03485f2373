/*
 * Makes the brand enum parcelable by writing the constant's name, not its code value, and
 * restoring it through valueOf.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.model

import android.os.Parcel
import android.os.Parcelable

enum class BrandParcelable(val value: String) : Parcelable {
    ATHLETA_BRAND("AT"),
    BANANA_REPUBLIC_BRAND("BR"),
    GAP_BRAND("GAP"),
    OLD_NAVY_BRAND("ON"),
    GAP_FACTORY_BRAND("GAPFS"),
    BANANA_REPUBLIC_FACTORY_BRAND("BRFS");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name, such as GAP_BRAND, is written rather than the value "GAP", so that valueOf can
        // map it back.
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<BrandParcelable> {
        override fun createFromParcel(parcel: Parcel): BrandParcelable {
            // Throws if the string read is null or matches no constant name.
            return BrandParcelable.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BrandParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandParcelable> = Creator()
    }
}
