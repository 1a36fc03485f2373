/*
 * Holds one adjustment record: an amount, an optional code and display texts, five boolean markers
 * and a list of flags.
 */
package com.valvirex.velmedex.data.home.buy.model

data class AdjustmentResponse(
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
    val flags: List<AdjustmentResponseFlag>
)
