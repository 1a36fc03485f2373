/*
 * Adapts a review data source to the repository interface by wrapping each data-source call in a
 * cold Flow that emits one value. Every method forwards its arguments unchanged and emits the
 * returned Result as it is. No state is kept between calls, so the methods may be called in any
 * order.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp

import com.valvirex.velmedex.data.home.browse.shop.deparments.pdp.PowerReviewDataSource
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ProductReviewsRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The data source is the only dependency, and this class adds no caching or mapping of its own.
 */
class ProductReviewsRepositoryImpl(private val powerReviewDataSource: PowerReviewDataSource) :
    ProductReviewsRepository {

    /**
     * The data-source call runs only when the flow is collected, and runs again on each new
     * collection, so collecting twice repeats the request.
     */
    override fun getProductReviewSnippet(
        styleId: String
    ): Flow<Result<ReviewSnippet, Error>> =
        flow {
            emit(
                powerReviewDataSource.getProductReviewSnippet(styleId)
            )
        }

    override fun getProductReviews(
        styleId: String,
        sort: ReviewFilter
    ): Flow<Result<ReviewRating, Error>> =
        flow {
            emit(
                powerReviewDataSource.getProductReviews(styleId, sort)
            )
        }

    /**
     * nextUrl is passed to the data source exactly as given; it is neither built nor checked here.
     */
    override fun getNextProductReviews(
        nextUrl: String
    ): Flow<Result<ReviewRating, Error>> =
        flow {
            emit(
                powerReviewDataSource.getNextProductReviews(nextUrl)
            )
        }

    override fun getWriteReviewTemplate(
        styleId: String
    ): Flow<Result<WriteReviewTemplate, Error>> =
        flow {
            emit(
                powerReviewDataSource.getWriteReviewTemplate(styleId)
            )
        }

    /**
     * ratings is forwarded without any range check.
     */
    override fun postWriteReviewRatings(
        styleId: String,
        ratings: Int
    ): Flow<Result<Unit, Error>> =
        flow {
            emit(
                powerReviewDataSource.postWriteReviewRatings(styleId, ratings)
            )
        }

    /**
     * The whole template object is forwarded as the form payload.
     */
    override fun postWriteReviewForm(
        styleId: String,
        writeReviewField: WriteReviewTemplate
    ): Flow<Result<Unit, Error>> =
        flow {
            emit(
                powerReviewDataSource.postWriteReviewForm(styleId, writeReviewField)
            )
        }
}
