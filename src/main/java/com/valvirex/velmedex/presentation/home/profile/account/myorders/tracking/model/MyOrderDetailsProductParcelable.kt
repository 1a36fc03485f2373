/*
 * Carries one product of an order's details, with prices, description, image data, image ids,
 * brand and an optional section header, through an Android Parcel. writeToParcel writes each field
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Each nullable price is preceded by a presence int. The nested image and brand
 * objects are written in place by their own writeToParcel and read back by their own CREATORs, so
 * their formats must stay in step with this class as well.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model

import android.os.Parcel
import android.os.Parcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BrandParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ImageResourcesParcelable

data class MyOrderDetailsProductParcelable(
    val id: String,
    val name: String,
    val price: Double,
    val discountedPrice: Double?,
    val totalSavingsAmount: Double,
    val salePrice: Double?,
    val description: String,
    val imageResources: ImageResourcesParcelable,
    val imageIds: List<String>,
    val brand: BrandParcelable,
    val sectionHeader: String?
) : Parcelable {
    /**
     * Every read here must match the order of writeToParcel; adding, removing or reordering one
     * field on only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readDouble(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString()!!,
        ImageResourcesParcelable.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        BrandParcelable.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeDouble(price)
        // A present price writes 1 and then the value, while null writes only 0; for a null
        // discountedPrice the constructor reads 0, and takeIf skips readDouble so the value stays
        // null.
        discountedPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(totalSavingsAmount)
        salePrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(description)
        // No type marker is written before nested objects, so the reader must call
        // ImageResourcesParcelable.CREATOR at exactly this position.
        imageResources.writeToParcel(parcel, flags)
        parcel.writeStringList(imageIds)
        brand.writeToParcel(parcel, flags)
        // The sectionHeader may be null; writeString records the null and readString returns it,
        // so no presence flag is needed here.
        parcel.writeString(sectionHeader)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyOrderDetailsProductParcelable> =
            object : Parcelable.Creator<MyOrderDetailsProductParcelable> {
                override fun createFromParcel(parcel: Parcel): MyOrderDetailsProductParcelable {
                    return MyOrderDetailsProductParcelable(parcel)
                }

                override fun newArray(size: Int): Array<MyOrderDetailsProductParcelable?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
