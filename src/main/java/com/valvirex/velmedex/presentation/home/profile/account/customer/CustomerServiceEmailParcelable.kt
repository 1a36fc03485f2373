/*
 * Lets a CustomerServiceEmail travel in a Parcel as three strings (subject, email and body) and
 * rebuilds it through CREATOR.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.shared.account.customer.model.CustomerServiceEmail

@Keep
class CustomerServiceEmailParcelable(val customerServiceEmail: CustomerServiceEmail) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = CustomerServiceEmailCreator()

    }

    /**
     * Reads three strings in the order writeToParcel writes subject, email and body, and passes
     * them by position. Reordering either side swaps fields. A null string read back becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        CustomerServiceEmail(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerServiceEmail.subject)
        parcel.writeString(customerServiceEmail.email)
        parcel.writeString(customerServiceEmail.body)
    }

    class CustomerServiceEmailCreator : Parcelable.Creator<CustomerServiceEmailParcelable> {
        override fun createFromParcel(parcel: Parcel): CustomerServiceEmailParcelable {
            return CustomerServiceEmailParcelable(parcel)
        }

        override fun newArray(size: Int): Array<CustomerServiceEmailParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
