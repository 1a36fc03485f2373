/*
 * Declares the ten address properties that FormAddress and FormAddressFieldHints share, and makes
 * each implementer Parcelable.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.model

import android.os.Parcelable

interface FormAddressFields : Parcelable {
    val firstName: String
    val lastName: String
    val addressLine1: String
    val addressLine2: String?
    val city: String
    val state: String
    val zipCode: String
    val dayPhone: String
    val email: String?
    val addressVerifiedStatus: String?
}
