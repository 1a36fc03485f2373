/*
 * Carries one ordered product's analytics values (quantity, identifiers, price and each discount
 * amount) through an Android Parcel. writeToParcel flattens the eighteen properties in a fixed
 * order, and the nested Creator, published as CREATOR, rebuilds an instance by reading that same
 * order back. The two sequences are the format's only contract, so adding, removing or reordering
 * a property means changing both together.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderProductsAnalyticsParcelable(
    val quantity: Int,
    val name: String,
    val category: String,
    val dralatix: String,
    val productSize: String,
    val sku: String,
    val price: Double,
    val productId: String,
    val productColor: String,
    val productFit: String,
    val productPageType: String,
    val productOrderLevelDiscount: Double,
    val productLineAndBrandDiscount: Double,
    val productPlccLevelDiscount: Double,
    val pwpDiscountProductLevel: Double,
    val productMarkdownAmount: Double,
    val multipleUnitPriceDiscount: Double,
    val styleId: String
) : Parcelable
{
    // The parcel is untyped, so createFromParcel must call the matching read at each position; one
    // mismatch shifts every later value, for example reading price's double as a string.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(quantity)
        dest.writeString(name)
        dest.writeString(category)
        dest.writeString(dralatix)
        dest.writeString(productSize)
        dest.writeString(sku)
        dest.writeDouble(price)
        dest.writeString(productId)
        dest.writeString(productColor)
        dest.writeString(productFit)
        dest.writeString(productPageType)
        dest.writeDouble(productOrderLevelDiscount)
        dest.writeDouble(productLineAndBrandDiscount)
        dest.writeDouble(productPlccLevelDiscount)
        dest.writeDouble(pwpDiscountProductLevel)
        dest.writeDouble(productMarkdownAmount)
        dest.writeDouble(multipleUnitPriceDiscount)
        dest.writeString(styleId)
    }

    // Returns 0, the bitmask saying none of the written values are file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every String property is read with !!, so a null string in any of those slots makes
    // construction throw NullPointerException.
    class Creator : Parcelable.Creator<PlaceOrderProductsAnalyticsParcelable> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderProductsAnalyticsParcelable {
            // Fields are read back in the same order writeToParcel wrote them
            return PlaceOrderProductsAnalyticsParcelable(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        /**
         * Returns size slots, all null; a size of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<PlaceOrderProductsAnalyticsParcelable?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField makes CREATOR a plain static field, which is where Android's Parcelable loading
    // looks for the factory.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceOrderProductsAnalyticsParcelable> = Creator()
    }
}
