/*
 * Carries a card's type, last digits, optional billing address, brand, expiry and CVV check flag.
 * Strings are written directly because writeString accepts null. The optional address and the
 * optional flag are each preceded by a presence int, and createFromParcel mirrors the write order
 * field by field.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MyOrderPaymentObjectParcelable(
    val cardType: String,
    val lastFour: String,
    val billingAddress: MyOrderAddressParcelable?,
    val cardBrand: String?,
    val expiration: String?,
    val validatedCvv: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Optional objects and the optional flag are preceded by a presence int (0 = null).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(lastFour)
        if (billingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(cardBrand)
        parcel.writeString(expiration)
        // The flag takes one or two ints: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        if (validatedCvv == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (validatedCvv) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MyOrderPaymentObjectParcelable> {
        override fun createFromParcel(parcel: Parcel): MyOrderPaymentObjectParcelable {
            val cardType = parcel.readString()!!
            val lastFour = parcel.readString()!!
            // Any nonzero presence int counts as present, so the address is read from the same
            // position it was written to.
            val billingAddress = when (parcel.readInt()) {
                0 -> null
                else -> MyOrderAddressParcelable.CREATOR.createFromParcel(parcel)
            }
            val cardBrand = parcel.readString()
            val expiration = parcel.readString()
            // Reading back, [0] gives null, [1, 0] gives false and [1, 1] gives true; the second
            // int is read only when the first is nonzero.
            val validatedCvv = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            return MyOrderPaymentObjectParcelable(
                cardType = cardType,
                lastFour = lastFour,
                billingAddress = billingAddress,
                cardBrand = cardBrand,
                expiration = expiration,
                validatedCvv = validatedCvv
            )
        }

        override fun newArray(size: Int): Array<MyOrderPaymentObjectParcelable?> = arrayOfNulls(size)
    }
}
