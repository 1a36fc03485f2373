/*
 * Declares the review operations. It reads a summary snippet, reads a first page sorted by a
 * ReviewFilter, follows a next-page URL and fetches a write-review template. It then posts either
 * the filled template or a bare numeric rating. Reads emit domain models in a Flow of Result, and
 * posts emit Unit on success.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface ProductReviewsRepository {

    fun getProductReviewSnippet(
        styleId: String
    ): Flow<Result<ReviewSnippet, Error>>

    fun getProductReviews(
        styleId: String,
        sort: ReviewFilter
    ): Flow<Result<ReviewRating, Error>>

    /**
     * Takes a whole next-page URL instead of a style id and sort, so paging continues from a URL
     * the caller supplies.
     */
    fun getNextProductReviews(
        nextUrl: String
    ): Flow<Result<ReviewRating, Error>>

    fun getWriteReviewTemplate(
        styleId: String
    ): Flow<Result<WriteReviewTemplate, Error>>

    fun postWriteReviewForm(
        styleId: String,
        writeReviewField: WriteReviewTemplate
    ): Flow<Result<Unit, Error>>

    fun postWriteReviewRatings(
        styleId: String,
        ratings: Int
    ): Flow<Result<Unit, Error>>
}
