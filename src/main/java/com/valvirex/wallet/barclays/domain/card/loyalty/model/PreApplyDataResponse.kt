/*
 * Holds the sixteen string fields of a pre-apply result and makes them Parcelable so they can be
 * passed between Android components. writeToParcel writes the fields in declaration order, and
 * CREATOR reads them back in that same order. Only signkeyid may be null.
 */
package com.valvirex.wallet.barclays.domain.card.loyalty.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PreApplyDataResponse(
    val offerid: String,
    val session: String,
    val returl: String,
    val sourcetype: String,
    val sitecode: String,
    val sessionstate: String,
    val confirmationcode: String,
    val membernumber: String,
    val prescreenid: String,
    val secureddetails: String,
    val signature: String,
    val sessionkey: String,
    val keyversion: String,
    val signkeyversion: String,
    val keyid: String,
    val signkeyid: String?
) : Parcelable {

    /**
     * The write order is the contract with createFromParcel. Adding, removing or reordering a
     * field must change both, or values shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerid)
        parcel.writeString(session)
        parcel.writeString(returl)
        parcel.writeString(sourcetype)
        parcel.writeString(sitecode)
        parcel.writeString(sessionstate)
        parcel.writeString(confirmationcode)
        parcel.writeString(membernumber)
        parcel.writeString(prescreenid)
        parcel.writeString(secureddetails)
        parcel.writeString(signature)
        parcel.writeString(sessionkey)
        parcel.writeString(keyversion)
        parcel.writeString(signkeyversion)
        parcel.writeString(keyid)
        // writeString accepts null, so a missing signkeyid is written as null.
        parcel.writeString(signkeyid)

    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreApplyDataResponse> {
        override fun createFromParcel(parcel: Parcel): PreApplyDataResponse {
            // The first fifteen reads use !!, so a null there throws NullPointerException. A
            // parcel written by writeToParcel holds non-null strings in those slots, because those
            // properties are non-null.
            return PreApplyDataResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PreApplyDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
