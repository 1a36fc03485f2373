/*
 * Holds one size entry as five non-null strings, parcelable for passing through Android Bundles.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModelSize(
    val placement: String,
    val numeric: String,
    val alpha: String,
    val sizeTitle: String,
    val alphaNumeric: String,
) : Parcelable
