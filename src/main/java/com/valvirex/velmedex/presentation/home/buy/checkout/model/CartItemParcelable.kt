/*
 * Flattens one cart line into a Parcel and rebuilds it, including its nested product, sku, price,
 * adjustment and savings objects. Each nested object writes its fields inline into the same parcel
 * through its own writeToParcel and is read back through its CREATOR, so the reader must consume
 * values in exactly the writer's sequence. Every nullable nested object and the nullable Double is
 * preceded by an int presence flag. The adjustments list is preceded by its element count.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class CartItemParcelable(
    val id: String,
    val product: ProductParcelable,
    val shipToNode: String?,
    val quantity: Int,
    val maxAllowedQuantity: Int,
    val isRestrictedItem: Boolean,
    val sku: SkuParcelable,
    val prices: PricesParcelable,
    val totalPrice: Double,
    val totalDiscountedPrice: Double?,
    val adjustments: List<AdjustmentParcelable>,
    val thirdPartyDetails: ThirdPartyDetailsParcelable?,
    val groupId: String?,
    val factoryWebViewUrl: String?,
    val savings: SavingsParcelable?,
    val itemSavings: ItemSavingsParcelable? = null,
    val totalPriceAndPoints: TotalPriceAndPointsParcelable? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // No header or flag precedes the product's fields, so the reader calls
        // ProductParcelable.CREATOR straight away at this position. The same holds for sku and
        // prices.
        product.writeToParcel(parcel, flags)
        parcel.writeString(shipToNode)
        parcel.writeInt(quantity)
        parcel.writeInt(maxAllowedQuantity)
        parcel.writeInt(if (isRestrictedItem) 1 else 0)
        sku.writeToParcel(parcel, flags)
        prices.writeToParcel(parcel, flags)
        parcel.writeDouble(totalPrice)
        // The presence flag is followed by the value only when the value is non-null. For example,
        // 12.5 writes 1 then 12.5, while null writes just 0.
        totalDiscountedPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // The size goes first so the reader knows how many adjustment records follow; an empty
        // list writes only 0.
        parcel.writeInt(adjustments.size)
        adjustments.forEach { it.writeToParcel(parcel, flags) }
        thirdPartyDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(groupId)
        parcel.writeString(factoryWebViewUrl)
        savings?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        itemSavings?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        totalPriceAndPoints?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CartItemParcelable> {
        override fun createFromParcel(parcel: Parcel): CartItemParcelable {
            // The id was written with writeString; !! throws if that slot holds null.
            val id = parcel.readString()!!
            val product = ProductParcelable.CREATOR.createFromParcel(parcel)
            val shipToNode = parcel.readString()
            val quantity = parcel.readInt()
            val maxAllowedQuantity = parcel.readInt()
            val isRestrictedItem = parcel.readInt() != 0
            val sku = SkuParcelable.CREATOR.createFromParcel(parcel)
            val prices = PricesParcelable.CREATOR.createFromParcel(parcel)
            val totalPrice = parcel.readDouble()
            // The flag is read before the value, matching the writer's flag-then-value layout; a 0
            // flag means no Double follows, so nothing more is read for this field.
            val totalDiscountedPrice = if (parcel.readInt() != 0) parcel.readDouble() else null
            val adjustmentsSize = parcel.readInt()
            // List(size) runs the lambda once per index in ascending order, so adjustments are
            // read back in their original order. A size of 0 gives an empty list.
            val adjustments = List(adjustmentsSize) {
                AdjustmentParcelable.CREATOR.createFromParcel(parcel)
            }
            val thirdPartyDetails = if (parcel.readInt() != 0) ThirdPartyDetailsParcelable.CREATOR.createFromParcel(parcel) else null
            // groupId and factoryWebViewUrl need no flag because writeString and readString
            // round-trip null directly.
            val groupId: String? = parcel.readString()
            val factoryWebViewUrl: String? = parcel.readString()
            val savings = if (parcel.readInt() != 0) {
                SavingsParcelable.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // These two fields default to null in the constructor, but the parcel always carries a
            // flag for each of them, so their flags must still be consumed here in order.
            val itemSavings = if (parcel.readInt() != 0) ItemSavingsParcelable.CREATOR.createFromParcel(parcel) else null
            val totalPriceAndPoints = if (parcel.readInt() != 0) TotalPriceAndPointsParcelable.CREATOR.createFromParcel(parcel) else null
            return CartItemParcelable(
                id = id,
                product = product,
                shipToNode = shipToNode,
                quantity = quantity,
                maxAllowedQuantity = maxAllowedQuantity,
                isRestrictedItem = isRestrictedItem,
                sku = sku,
                prices = prices,
                totalPrice = totalPrice,
                totalDiscountedPrice = totalDiscountedPrice,
                adjustments = adjustments,
                thirdPartyDetails = thirdPartyDetails,
                groupId = groupId,
                factoryWebViewUrl = factoryWebViewUrl,
                savings = savings,
                itemSavings = itemSavings,
                totalPriceAndPoints = totalPriceAndPoints
            )
        }

        override fun newArray(size: Int): Array<CartItemParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
