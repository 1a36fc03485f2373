/*
 * Retrofit endpoint that issues a GET to product_recommendations/v1/, adding each params entry as
 * a query parameter and each additionalHeaders entry as a header; the returned Call runs only when
 * it is executed or enqueued.
 */
package productapi

import app.recommendation.model.RecommendationsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface ProductRecommendationApi {
    @GET("product_recommendations/v1/")
    fun fetchRecommendations(
        @QueryMap
        params: Map<String,
        String>,
        @HeaderMap additionalHeaders:
        Map<String, String>
    ) : Call<RecommendationsResponse>
}
