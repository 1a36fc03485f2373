/*
 * Declares review operations for a product style: first and follow-on pages of reviews, a snippet,
 * a write-review template, and submitting a filled template. None of the functions is suspend, so
 * each returns its Result2 directly on the calling thread, with AuthError as the failure type.
 */
package app.reviews2

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import app.result.AuthError
import app.result.Result2

interface ReviewsRepository {
    fun getProductReviews(
        styleId: String,
        sort: ReviewFilter
    ): Result2<ReviewRating, AuthError>

    /**
     * Unlike the other calls, this one is keyed by a URL string rather than a styleId, and it has
     * no sort argument.
     */
    fun getNextProductReviews(
        nextUrl: String
    ): Result2<ReviewRating, AuthError>

    fun getProductReviewSnippet(
        styleId: String
    ): Result2<ReviewSnippet, AuthError>

    fun getWriteReviewTemplate(
        styleId: String
    ): Result2<WriteReviewTemplate, AuthError>

    /**
     * Success carries only Unit, so the caller learns only whether the post worked or which
     * AuthError it got.
     */
    fun postWriteReviewForm(
        styleId: String,
        writeReviewTemplate: WriteReviewTemplate
    ): Result2<Unit, AuthError>
}
