/*
 * Carries the data for marking one product as favorite or not, along with a Braze instance and
 * analytics labels.
 */
package com.valvirex.velmedex.presentation.shared.model

import com.braze.Braze

/**
 * Callers may omit outOfStock, which defaults to false, and may pass null for the source app and
 * both prices.
 */
data class FavoriteProperties(
    val productId: String,
    val isFavorite: Boolean,
    val productName: String,
    val imageURL: String,
    val braze: Braze,
    val isLongPress: Boolean = false,
    val productSourceApp: String?,
    val screenAppAnalytics: String,
    val outOfStock: Boolean = false,
    val originalPrice: String?,
    val discountedPrice: String?
)
