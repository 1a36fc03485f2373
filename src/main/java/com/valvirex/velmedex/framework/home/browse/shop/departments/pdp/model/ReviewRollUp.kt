package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * Every field is nullable, so callers must null-check each one. Equality and copy() cover all
 * eleven properties.
 */
data class ReviewRollUp constructor(
    @c_2("average_rating")
    val averageRating: Double?,
    @c_2("rating_count")
    val ratingCount: Int?,
    @c_2("answered_questions")
    val answeredQuestions: Int?,
    val properties: List<ReviewProperty>?,
    @c_2("rating_histogram")
    val ratingHistogram: List<Int>?,
    val media: List<ReviewRollUpMedia>?,
    @c_2("faceoff_positive")
    val faceOffPositive: ReviewRollUpFaceOff?,
    @c_2("faceoff_negative")
    val faceOffNegative: ReviewRollUpFaceOff?,
    val name: String?,
    @c_2("native_review_count")
    val nativeReviewCount: Int?,
    @c_2("syndicated_review_count")
    val syndicatedReviewCount: Int?
)
