/*
 * Holds a product's aggregated review summary read from JSON by Gson, where @SerializedName maps
 * each snake_case key to its camelCase property and unannotated properties use their own names as
 * keys.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key may be absent and readers must null-check before use.
 */
data class ReviewRollUp constructor(
    @SerializedName("average_rating")
    val averageRating: Double?,
    @SerializedName("rating_count")
    val ratingCount: Int?,
    @SerializedName("answered_questions")
    val answeredQuestions: Int?,
    val properties: List<ReviewProperty>?,
    @SerializedName("rating_histogram")
    val ratingHistogram: List<Int>?,
    val media: List<ReviewRollUpMedia>?,
    @SerializedName("faceoff_positive")
    val faceOffPositive: ReviewRollUpFaceOff?,
    @SerializedName("faceoff_negative")
    val faceOffNegative: ReviewRollUpFaceOff?,
    val name: String?,
    @SerializedName("native_review_count")
    val nativeReviewCount: Int?,
    @SerializedName("syndicated_review_count")
    val syndicatedReviewCount: Int?
)
