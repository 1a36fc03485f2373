/*
 * Describes one product thumbnail: image URL, quantity and display values such as optional brand
 * icon and corner radius, background and logo visibility; identity fields have defaults.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan.common.model

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.Brand

@Keep
data class ThumbnailProduct(
    val imageURL: String,
    val brandIcon: Int?,
    val quantity: Int,
    val cornerRadius: Int?,
    val quantityBackground: Int,
    val brandLogoVisibility: Int,
    val productId: String = "",
    val productName: String = "",
    val isRewardItem: Boolean = false,
    val productBrand: Brand? = null
)
