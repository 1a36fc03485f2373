/*
 * Holds one adjustment as an immutable value: an id and amount, an optional code and text, five
 * boolean classifiers, and a list of attached AdjustmentFlag entries.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

/**
 * Data-class equality covers all eleven properties, so two adjustments with the same id but
 * different flags compare unequal.
 */
data class AdjustmentData (val id: String,
                           val amount: Double,
                           val code: String?,
                           val plcc: Boolean,
                           val associate: Boolean,
                           val orderLevel: Boolean,
                           val lineAndBrand: Boolean,
                           val automatic: Boolean,
                           val displayName: String?,
                           val promotionDescription: String?,
                           val flags: List<AdjustmentFlag>)
