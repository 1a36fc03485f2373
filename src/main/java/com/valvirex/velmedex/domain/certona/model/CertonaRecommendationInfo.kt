/*
 * Groups one recommendation box: optional id, a title, and its rows.
 */
package com.valvirex.velmedex.domain.certona.model

data class CertonaRecommendationInfo(
    val id: String = "",
    val boxTitle: String,
    val recommendationUIModelList: List<CertonaRecommendationUIModel>
)
