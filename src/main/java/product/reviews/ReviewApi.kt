/*
 * Declares review operations for a style id, each returned as a Flow of Result2 with AuthError
 * failures. They cover a snippet, a first page of ratings ordered by a ReviewFilter, and further
 * pages requested by nextUrl. Writing a review uses a template call whose WriteReviewTemplate type
 * is the same one posting takes back, and a successful post yields Unit.
 */
package product.reviews

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import kotlinx.coroutines.flow.Flow

interface ReviewApi {

    fun getProductReviewSnippet(styleId: String): Flow<Result2<ReviewSnippet, AuthError>>

    fun  getProductReviews(styleId: String, sort: ReviewFilter): Flow<Result2<ReviewRating, AuthError>>

    fun getNextProductReviews(nextUrl: String): Flow<Result2<ReviewRating, AuthError>>

    fun getWriteReviewTemplate(styleId: String): Flow<Result2<WriteReviewTemplate, AuthError>>
    fun postWriteReviewForm(styleId: String, writeReviewField : WriteReviewTemplate): Flow<Result2<Unit, AuthError>>
}
