/*
 * Carries six discount amounts through an Android Parcel by writing them as raw doubles and
 * reading them back, in the same fixed order, into a new instance.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderDiscountsParcelable(
    val singleUnitPriceDiscount: Double,
    val productLineAndBrandDiscount: Double,
    val multipleUnitPriceDiscount: Double,
    val orderLevelDiscountProductLevel: Double,
    val plccDiscountsProductLevel: Double,
    val pwpDiscountProductLevel: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the amounts in constructor order with no field tags or count, so the Parcel contents
     * are purely positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(singleUnitPriceDiscount)
        dest.writeDouble(productLineAndBrandDiscount)
        dest.writeDouble(multipleUnitPriceDiscount)
        dest.writeDouble(orderLevelDiscountProductLevel)
        dest.writeDouble(plccDiscountsProductLevel)
        dest.writeDouble(pwpDiscountProductLevel)
    }

    /**
     * Reads exactly six doubles in the order writeToParcel wrote them; reordering, adding or
     * removing a field on one side only would compile and shift every later value into the wrong
     * property.
     */
    companion object CREATOR : Parcelable.Creator<PlaceOrderDiscountsParcelable> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderDiscountsParcelable {
            return PlaceOrderDiscountsParcelable(
                singleUnitPriceDiscount = parcel.readDouble(),
                productLineAndBrandDiscount = parcel.readDouble(),
                multipleUnitPriceDiscount = parcel.readDouble(),
                orderLevelDiscountProductLevel = parcel.readDouble(),
                plccDiscountsProductLevel = parcel.readDouble(),
                pwpDiscountProductLevel = parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderDiscountsParcelable?> = arrayOfNulls(size)
    }
}
