/*
 * Holds one order's recommendation request values, all kept as strings and typed as CertonaData.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model

import com.valvirex.velmedex.domain.home.buy.checkout.review.CertonaData

data class RecommendationsRequestParams(
    val itemId: String,
    val brand: String,
    val quantity: String,
    val price: String,
    val total: String,
    val transactionId: String
) : CertonaData
