/*
 * Carries a product across Android Parcel boundaries by writing its fields in a fixed order and
 * reading them back in that same order through the Parcel constructor. The two optional prices,
 * the flag list and the metadata are each preceded by an int marker, 0 for null and 1 for present,
 * so the reader knows whether a value follows. Brand, image resources, flags and metadata delegate
 * to their own Parcelable writers and CREATORs, which advance the same parcel position.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class ProductParcelable(
    val id: String,
    val name: String,
    val price: Double,
    val discountedPrice: Double?,
    val salePrice: Double?,
    val brand: BrandParcelable,
    val imageResources: ImageResourcesParcelable,
    val isGiftCard: Boolean,
    val productFlags: List<ProductFlagParcelable>?,
    val styleId: String?,
    val isDralatixEligible: Boolean,
    val metadata: MetadataParcelable? = null
) : Parcelable {
    /**
     * Reads must mirror writeToParcel step for step, since a single skipped or extra read shifts
     * every later field; id and name throw through !! if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        BrandParcelable.CREATOR.createFromParcel(parcel),
        ImageResourcesParcelable.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else mutableListOf<ProductFlagParcelable>().apply {
            // With marker 1 and count 2, two flags are read back to back; marker 0 yields null,
            // which stays distinct from an empty list written as marker 1 and count 0.
            repeat(parcel.readInt()) {
                add(ProductFlagParcelable.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else MetadataParcelable.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeDouble(price)
        // Because discountedPrice is a val, the null check lets it be written as a plain Double
        // after the marker.
        if (discountedPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(discountedPrice)
        }
        if (salePrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(salePrice)
        }
        brand.writeToParcel(parcel, flags)
        imageResources.writeToParcel(parcel, flags)
        parcel.writeInt(if (isGiftCard) 1 else 0)
        if (productFlags == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(productFlags.size)
            productFlags.forEach { it.writeToParcel(parcel, flags) }
        }
        // styleId needs no marker because writeString encodes null itself and readString returns
        // it.
        parcel.writeString(styleId)
        parcel.writeInt(if (isDralatixEligible) 1 else 0)
        if (metadata == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android locates this companion by the name CREATOR when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<ProductParcelable> {
        override fun createFromParcel(parcel: Parcel): ProductParcelable = ProductParcelable(parcel)
        override fun newArray(size: Int): Array<ProductParcelable?> = arrayOfNulls(size)
    }
}
