/*
 * Parcels item savings totals and their per-SKU breakdown. Each nullable Double is preceded by a
 * 1/0 presence flag so that null survives the trip, and the SKU list is led by its size.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class ItemSavingsParcelable(
    val totalItemSavings: Double?,
    val discountPriceSavings: Double?,
    val skuSavings: List<SkuSavingParcelable>
) : Parcelable {
    /**
     * Each flag is read before its value, and a 0 means no double was written, so nothing more is
     * consumed for that field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        List(parcel.readInt()) { SkuSavingParcelable.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, totalItemSavings = 4.5 writes 1 then 4.5, while null writes only 0.
        totalItemSavings?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        discountPriceSavings?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(skuSavings.size)
        for (item in skuSavings) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemSavingsParcelable> {
        override fun createFromParcel(parcel: Parcel): ItemSavingsParcelable {
            return ItemSavingsParcelable(parcel)
        }

        override fun newArray(size: Int): Array<ItemSavingsParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
