/*
 * Summarizes a product's reviews: average rating, counts, attribute breakdowns, histogram, media,
 * and a positive and a negative face-off entry.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

/**
 * Every field is nullable, so readers must handle absent values.
 */
data class ReviewRollUp(
    val averageRating: Double?,
    val ratingCount: Int?,
    val answeredQuestions: Int?,
    val properties: List<ReviewProperty>?,
    val ratingHistogram: List<Int>?,
    val media: List<ReviewRollUpMedia>?,
    val faceOffPositive: ReviewRollUpFaceOff?,
    val faceOffNegative: ReviewRollUpFaceOff?,
    val name: String?,
    val nativeReviewCount: Int?,
    val syndicatedReviewCount: Int?
)
