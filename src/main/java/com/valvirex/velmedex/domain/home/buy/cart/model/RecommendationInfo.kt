package com.valvirex.velmedex.domain.home.buy.cart.model

/**
 * Titled list of recommendation models; only schemeId is optional, defaulting to null.
 */
data class RecommendationInfo(
    val boxTitle: String,
    val recommendationsModels: List<RecommendationsModel>,
    val schemeId: String? = null
)
