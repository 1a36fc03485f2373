/*
 * Pairs a recommendations box title with the list of recommendation rows it shows.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.model

import androidx.annotation.Keep

@Keep
data class BagCertonaRecommendationsUIModel(
    val boxTitle: String,
    val recommendationUIModelList: List<BagRecommendationUIModel>
)
