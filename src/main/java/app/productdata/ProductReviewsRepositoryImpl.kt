/*
 * Adapts the reviews data source to the ReviewApi interface by wrapping each of its five calls in
 * a cold flow that emits that call's single Result2. Nothing is mapped or cached, so success and
 * AuthError values pass through unchanged to the collector.
 */
package app.productdata

import app.reviews2.ReviewsRepository
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import product.reviews.ReviewApi

class ProductReviewsRepositoryImpl(
    private val powerReviewDataSource: ReviewsRepository
): ReviewApi {

    override fun getProductReviewSnippet(styleId: String): Flow<Result2<ReviewSnippet, AuthError>> {
        // The data source is called only when the flow is collected, and again on each new
        // collection, so a second collector triggers a second request.
        return flow { emit(powerReviewDataSource.getProductReviewSnippet(styleId)) }
    }

    override fun getNextProductReviews(nextUrl: String): Flow<Result2<ReviewRating, AuthError>> {
        return flow { emit(powerReviewDataSource.getNextProductReviews(nextUrl)) }
    }

    override fun getProductReviews(
        styleId: String,
        sort: ReviewFilter
    ): Flow<Result2<ReviewRating, AuthError>> {
        return flow { emit(powerReviewDataSource.getProductReviews(styleId, sort)) }
    }

    override fun getWriteReviewTemplate(styleId: String): Flow<Result2<WriteReviewTemplate, AuthError>> {
        return flow { emit(powerReviewDataSource.getWriteReviewTemplate(styleId)) }
    }

    override fun postWriteReviewForm(
        styleId: String,
        writeReviewField: WriteReviewTemplate
    ): Flow<Result2<Unit, AuthError>> {
        // As with the reads, the post runs once per collection, so collecting this flow twice
        // submits the form twice.
        return flow {
            emit(powerReviewDataSource.postWriteReviewForm(styleId, writeReviewField))
        }
    }

}
