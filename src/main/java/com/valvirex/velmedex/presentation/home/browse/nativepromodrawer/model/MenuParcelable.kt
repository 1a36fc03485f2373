/*
 * Parcels a menu entry as its name and category id strings, which Creator reads back in the same
 * order; HotspotParcelable writes one of these inline for each item in its menu list.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model

import android.os.Parcel
import android.os.Parcelable

data class MenuParcelable(
    val name: String,
    val categoryId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MenuParcelable> {
        /**
         * The !! assertions match the two non-null properties, which writeToParcel always writes
         * as strings.
         */
        override fun createFromParcel(parcel: Parcel): MenuParcelable = MenuParcelable(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MenuParcelable>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuParcelable> = Creator()
    }
}
