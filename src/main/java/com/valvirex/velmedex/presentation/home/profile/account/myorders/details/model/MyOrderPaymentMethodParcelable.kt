/*
 * Carries an order's payment method as a nullable id, a type string and a nested payment object.
 * The payment object is written inline right after the type, with no presence marker because it is
 * never null. createFromParcel reads it back at the same point through its own CREATOR, so both
 * sides must keep this order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MyOrderPaymentMethodParcelable(
    val id: String?,
    val type: String,
    val paymentObject: MyOrderPaymentObjectParcelable
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        paymentObject.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MyOrderPaymentMethodParcelable> {
        override fun createFromParcel(parcel: Parcel): MyOrderPaymentMethodParcelable {
            val id = parcel.readString()
            val type = parcel.readString()!!
            val paymentObject = MyOrderPaymentObjectParcelable.CREATOR.createFromParcel(parcel)
            return MyOrderPaymentMethodParcelable(id = id, type = type, paymentObject = paymentObject)
        }

        override fun newArray(size: Int): Array<MyOrderPaymentMethodParcelable?> = arrayOfNulls(size)
    }
}
