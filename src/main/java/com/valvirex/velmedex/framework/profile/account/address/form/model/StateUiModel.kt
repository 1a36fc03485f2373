/*
 * Parcelable id-and-name pair; @Parcelize generates its Parcel code.
 */
package com.valvirex.velmedex.framework.profile.account.address.form.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StateUiModel(
    val id: String,
    val name: String
) : Parcelable
