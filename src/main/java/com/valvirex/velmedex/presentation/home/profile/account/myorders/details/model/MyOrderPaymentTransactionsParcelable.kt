/*
 * Carries one payment transaction: a required mode, an optional mode type, card brand, card type
 * and last digits, and an optional billing address. The five strings are written first, in
 * declaration order, and all may be null except mode. Mode is read back with !!, so it throws
 * NullPointerException if its slot holds null. The address follows behind a presence int: 0 for
 * null, or 1 followed by the address's own fields.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MyOrderPaymentTransactionsParcelable(
    val mode: String,
    val modeType: String?,
    val cardBrand: String?,
    val cardType: String?,
    val lastFour: String?,
    val billingAddress: MyOrderAddressParcelable?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The billing address is preceded by a presence int (0 = null).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(modeType)
        parcel.writeString(cardBrand)
        parcel.writeString(cardType)
        parcel.writeString(lastFour)
        if (billingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingAddress.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MyOrderPaymentTransactionsParcelable> {
        override fun createFromParcel(parcel: Parcel): MyOrderPaymentTransactionsParcelable {
            val mode = parcel.readString()!!
            val modeType = parcel.readString()
            val cardBrand = parcel.readString()
            val cardType = parcel.readString()
            val lastFour = parcel.readString()
            // This must come last, as it does in writeToParcel; any nonzero marker means the
            // address's fields follow.
            val billingAddress = when (parcel.readInt()) {
                0 -> null
                else -> MyOrderAddressParcelable.CREATOR.createFromParcel(parcel)
            }
            return MyOrderPaymentTransactionsParcelable(
                mode = mode,
                modeType = modeType,
                cardBrand = cardBrand,
                cardType = cardType,
                lastFour = lastFour,
                billingAddress = billingAddress
            )
        }

        override fun newArray(size: Int): Array<MyOrderPaymentTransactionsParcelable?> = arrayOfNulls(size)
    }
}
