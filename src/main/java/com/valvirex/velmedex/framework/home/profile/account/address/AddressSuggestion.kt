/*
 * Pairs a place id with its styled address text; printing it gives only the plain address.
 */
package com.valvirex.velmedex.framework.home.profile.account.address

import android.text.SpannableString

data class AddressSuggestion(val placeId: String, val fullAddress: SpannableString) {
    override fun toString(): String {
        return fullAddress.toString()
    }

}
