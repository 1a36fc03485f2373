/*
 * Retrofit endpoints for writing reviews: fetching a review template, then posting a completed
 * template or ratings. Each request sends the api key, the merchant id and the style id, passed as
 * page_id, as query parameters. The locale is en_US when the caller omits it.
 */
package app.productdata

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Ratings
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WriteReviewApi {
    @GET("/api/b2b/writereview/review_template")
    fun getWriteReviewTemplate(
        @Query("apikey") apiKey: String,
        @Query("merchant_id") merchantId: String,
        @Query("page_id") styleId: String,
        @Query("locale") locale: String = "en_US"
    ): Call<WriteReviewTemplate>

    /**
     * The result type is Call<Unit>, so any response body is ignored, and nothing is sent until
     * the caller executes or enqueues the call.
     */
    @POST("/api/b2b/writereview/submit_review")
    fun postWriteReviewForm(
        @Query("apikey") apiKey: String,
        @Query("merchant_id") merchantId: String,
        @Query("page_id") styleId: String,
        @Query("locale") locale: String = "en_US",
        @Body writeReviewTemplate: WriteReviewTemplate
    ): Call<Unit>

    @POST("/war/writereview/rating")
    fun postWriteReviewRatings(
        @Query("apikey") apiKey: String,
        @Query("merchant_id") merchantId: String,
        @Query("page_id") styleId: String,
        @Query("locale") locale: String = "en_US",
        @Body ratings: Ratings
    ): Call<Unit>
}
