/*
 * Carries a hotspot across an Android Parcel by writing its fields in a fixed order and reading
 * them back in that same order through the nested Creator, which the CREATOR field exposes.
 * Coordinates and menu entries are written inline into the same parcel by their own writeToParcel,
 * so every field after them depends on those nested writes and reads matching.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model

import android.os.Parcel
import android.os.Parcelable

data class HotspotParcelable(
    val type: String,
    val name: String,
    val coordinates: CoordinatesParcelable,
    val url: String?,
    val categoryId: String?,
    val productId: String?,
    val menu: List<MenuParcelable>?,
    val description: String?,
    val accessibilityAltText: String?,
    val contentType: String?,
    val trackingId: String?,
    val division: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        coordinates.writeToParcel(parcel, flags)
        parcel.writeString(url)
        parcel.writeString(categoryId)
        parcel.writeString(productId)
        // A leading 0/1 flag marks whether the menu list is present
        if (menu == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The count follows the flag so the reader knows how many entries to read: a two-item
            // menu writes 1, then 2, then both items.
            parcel.writeInt(menu.size)
            menu.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(description)
        parcel.writeString(accessibilityAltText)
        parcel.writeString(contentType)
        parcel.writeString(trackingId)
        parcel.writeString(division)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HotspotParcelable> {
        /**
         * Reads must mirror writeToParcel step for step; reordering or adding a field in only one
         * of the two methods makes every later field read the wrong value.
         */
        override fun createFromParcel(parcel: Parcel): HotspotParcelable = HotspotParcelable(
            parcel.readString()!!,
            parcel.readString()!!,
            CoordinatesParcelable.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                MenuParcelable.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<HotspotParcelable>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotspotParcelable> = Creator()
    }
}
