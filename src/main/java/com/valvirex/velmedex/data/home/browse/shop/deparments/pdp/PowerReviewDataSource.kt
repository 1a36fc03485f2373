/*
 * Declares the review operations for a product style: reading sorted reviews and a snippet, paging
 * onward, and fetching then submitting a write-review template. Each call returns its outcome
 * directly as a Result holding either the domain model or an Error.
 */
package com.valvirex.velmedex.data.home.browse.shop.deparments.pdp

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface PowerReviewDataSource {
    /**
     * The sort filter is given only on this first request, because the paging call below takes a
     * URL and no filter.
     */
    fun getProductReviews(styleId: String, sort: ReviewFilter): Result<ReviewRating, Error>
    fun getProductReviewSnippet(styleId: String): Result<ReviewSnippet, Error>
    fun getNextProductReviews(nextUrl: String): Result<ReviewRating, Error>
    fun getWriteReviewTemplate(styleId: String): Result<WriteReviewTemplate, Error>
    /**
     * Success carries Unit, so callers learn only whether the post succeeded; nothing here limits
     * the range of rating.
     */
    fun postWriteReviewRatings(styleId: String, rating: Int): Result<Unit, Error>
    fun postWriteReviewForm(styleId: String, writeReviewTemplate: WriteReviewTemplate): Result<Unit, Error>
}
