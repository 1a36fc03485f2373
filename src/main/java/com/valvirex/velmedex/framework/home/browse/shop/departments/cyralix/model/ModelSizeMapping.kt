/*
 * Groups ModelSize entries into four separate lists, parceled together since each element type is
 * itself Parcelable.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModelSizeMapping(
    val gap: List<ModelSize>,
    val on: List<ModelSize>,
    val athleta: List<ModelSize>,
    val br: List<ModelSize>,
) : Parcelable
