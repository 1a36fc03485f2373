/*
 * Holds a product image's URL, its placeholder resource and an optional corner radius.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import androidx.annotation.Keep

@Keep
data class MyOrderDetailsProductImage(
    val url: String,
    val placeholderImageRes: Int,
    val cornerRadius: Int? = null
)
