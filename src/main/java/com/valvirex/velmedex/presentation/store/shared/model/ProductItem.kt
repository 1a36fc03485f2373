/*
 * Carries a SKU and optional product details between Android components as a Parcelable. The
 * parcel constructor reads the fields in exactly the order that writeToParcel writes them, so a
 * change to one side must be matched on the other.
 */
package com.valvirex.velmedex.presentation.store.shared.model

import android.os.Parcel
import android.os.Parcelable

data class ProductItem(
    val skuId: String,
    val fromBag: Boolean = false,
    val name: String? = null,
    val shippingNode: Int? = 0,
    val brandCode: String? = null
) : Parcelable {
    /**
     * Reads in write order. Any nonzero int becomes fromBag true, and a leading 0 flag yields a
     * null shippingNode without reading a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuId)
        parcel.writeInt(if (fromBag) 1 else 0)
        parcel.writeString(name)
        // A presence flag precedes the shipping node value
        if (shippingNode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shippingNode)
        }
        parcel.writeString(brandCode)
    }

    override fun describeContents(): Int = 0

    /**
     * Android uses this CREATOR to rebuild ProductItem objects and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductItem> {
        override fun createFromParcel(parcel: Parcel): ProductItem = ProductItem(parcel)
        override fun newArray(size: Int): Array<ProductItem?> = arrayOfNulls(size)
    }
}
