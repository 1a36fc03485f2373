/*
 * Holds a product image URL, a placeholder resource id and an optional corner radius, null by
 * default.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model

import androidx.annotation.Keep

@Keep
data class ActiveOrderProductImage(
    val url: String,
    val placeholderImageRes: Int,
    val cornerRadius: Int? = null
)
