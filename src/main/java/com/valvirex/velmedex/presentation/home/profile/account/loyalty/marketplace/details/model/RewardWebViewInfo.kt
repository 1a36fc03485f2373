/*
 * Holds a page URL together with the request headers meant for it, and makes the pair Parcelable
 * by hand. writeToParcel emits the URL, then the header count, then each key followed by its
 * value, and CREATOR reads them back in exactly that order, so both sides must change together.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model

import android.os.Parcel
import android.os.Parcelable

data class RewardWebViewInfo(
    val url: String,
    val headers: Map<String, String> = mapOf(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardWebViewInfo> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): RewardWebViewInfo {
                return RewardWebViewInfo(
                    parcel.readString()!!,
                    mutableMapOf<String?, String?>().apply {
                        // The written count bounds the loop, so a parcel written with no headers
                        // yields an empty map.
                        repeat(parcel.readInt()) {
                            put(parcel.readString(), parcel.readString())
                        }
                    } as Map<String, String>
                )
            }

            override fun newArray(size: Int): Array<RewardWebViewInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(url)
            writeInt(headers.size)
            headers.forEach {
                writeString(it.key)
                writeString(it.value)
            }
        }
    }
}
