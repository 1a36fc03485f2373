/*
 * Review summary text in raw and formatted forms, plus attribute groupings.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewSummary(
    val modelId: String?,
    val summary: String?,
    val formattedSummary: String?,
    val attributeBuckets: List<AttributeBucketsModel>?
)
