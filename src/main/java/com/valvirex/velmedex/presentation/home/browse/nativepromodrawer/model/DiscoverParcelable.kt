/*
 * Flattens one discover entry into an Android Parcel and rebuilds it: its link fields, optional
 * dimensions, hotspots, tags and optional nested items. writeToParcel and createFromParcel walk
 * the fields in one fixed order, so a field that is added or moved must change in both together.
 * Nested items go through this same CREATOR, so a tree is written depth-first.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model

import android.os.Parcel
import android.os.Parcelable

data class DiscoverParcelable(
    val name: String?,
    val image: String?,
    val linkType: String?,
    val productId: String?,
    val categoryId: String?,
    val url: String?,
    val dimensions: List<DimensionsParcelable>?,
    val trackingId: String?,
    val type: String?,
    val showPrice: Boolean?,
    val accessibilityAltText: String?,
    val hotspots: List<HotspotParcelable>,
    val tags: List<String>?,
    val items: List<DiscoverParcelable>? = null,
    val text: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(linkType)
        parcel.writeString(productId)
        parcel.writeString(categoryId)
        parcel.writeString(url)
        // Example: two dimensions are written as 1, then 2, then each entry's usage, width and
        // height, while a null list is just 0.
        if (dimensions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dimensions.size)
            for (dimension in dimensions) {
                dimension.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(trackingId)
        parcel.writeString(type)
        // A Boolean takes up to two ints: null is 0, true is 1 then 1, and false is 1 then 0.
        if (showPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPrice) 1 else 0)
        }
        parcel.writeString(accessibilityAltText)
        // hotspots is non-null, so it gets only a count and then its entries, with no presence
        // flag, and the reader expects none.
        parcel.writeInt(hotspots.size)
        for (hotspot in hotspots) {
            hotspot.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(tags)
        // Each child writes its full field set here, including its own items, so the recursion
        // stops only at items that are null or empty.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscoverParcelable> {
        override fun createFromParcel(parcel: Parcel): DiscoverParcelable = DiscoverParcelable(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                DimensionsParcelable.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            List(parcel.readInt()) { HotspotParcelable.CREATOR.createFromParcel(parcel) },
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                DiscoverParcelable.CREATOR.createFromParcel(parcel)
            },
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DiscoverParcelable>(size)
    }
}
