package com.valvirex.velmedex.domain.home.buy.checkout.model

import java.io.Serializable

/**
 * A promotion or discount applied to a cart item or to the whole order, with the flags the
 * service attached to it.
 */
data class Adjustment(
    val id: String,
    val amount: Double,
    val code: String?,
    val plcc: Boolean,
    val associate: Boolean,
    val orderLevel: Boolean,
    val lineAndBrand: Boolean,
    val automatic: Boolean,
    val displayName: String?,
    val promotionDescription: String?,
    val adjustmentFlags: List<Flag>
) : Serializable
