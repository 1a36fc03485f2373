/*
 * Declares the Retrofit calls to a search and behavioral tracking service: autocomplete search,
 * select and click-through, behavior lookups, and behavioral-action posts for item detail loads,
 * conversions, browse results and purchases. Paths resolve against the Retrofit base URL, and
 * callers supply extra parameters through query maps. All but one return Completable, so only
 * success or failure reaches the caller; fetchAutocompleteUrl returns the raw body.
 */
package app.search.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import io.reactivex.Completable
import io.reactivex.Single

import io.constructor.data.model.browse.BrowseResultClickRequestBody
import io.constructor.data.model.browse.BrowseResultLoadRequestBody
import io.constructor.data.model.conversion.ConversionRequestBody
import io.constructor.data.model.purchase.PurchaseRequestBody
import io.constructor.data.model.tracking.ItemDetailLoadRequestBody

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result

/**
 * Only the max-line-length lint rule is silenced, because several signatures sit on one long line.
 */
@Suppress("ktlint:standard:max-line-length")
interface SearchApi {
    /**
     * term fills the path segment. Retrofit URL-encodes the values in data, but sends encodedData
     * as given, so its values must already be encoded.
     */
    @GET("autocomplete/{term}/search")
    fun autocompleteSearch(@Path("term") term: String, @QueryMap data: Map<String, String>, @QueryMap(encoded = true) encodedData: Map<String, String>): Completable

    @GET("autocomplete/{term}/select")
    fun autocompleteSelect(@Path("term") term: String, @QueryMap data: Map<String, String>, @QueryMap(encoded = true) encodedData: Map<String, String>): Completable

    /**
     * A null term leaves the term parameter out of the URL.
     */
    @GET("behavior")
    fun fetchBehaviorForTerm(@Query("term") term: String?, @QueryMap builder: Map<String, String>): Completable

    @GET("behavior")
    fun fetchBehaviorByTerm(
        @Query("term") term: String,
        @Query("num_results") resultCount: Int,
        @Query("customer_ids") customerIds: String?,
        @QueryMap builder: Map<String, String>,
    ): Completable

    @GET("behavior")
    fun fetchBehavior(@QueryMap data: Map<String, String>): Completable

    /**
     * name and customer_id are required; variation_id is dropped when null.
     */
    @GET("autocomplete/{term}/click_through")
    fun autocompleteClickThrough(@Path("term") term: String, @Query("name") itemName: String, @Query("customer_id") customerId: String, @Query("variation_id") variationId: String?, @QueryMap data: Map<String, String>, @QueryMap(encoded = true) encodedData: Map<String, String>): Completable

    @POST("v2/behavioral_action/item_detail_load")
    fun postItemDetailLoad(@Body itemDetailLoadRequestBody: ItemDetailLoadRequestBody, @QueryMap postItemDetailLoadData: Map<String, String>): Completable

    @POST("v2/behavioral_action/conversion")
    fun postConversion(@Body conversionRequestBody: ConversionRequestBody, @QueryMap postConversionData: Map<String, String>): Completable

    @POST("v2/behavioral_action/browse_result_load")
    fun postBrowseResultLoad(@Body browseRequestBody: BrowseResultLoadRequestBody, @QueryMap postBrowseResultLoadData: Map<String, String>): Completable

    @POST("v2/behavioral_action/browse_result_click")
    fun postBrowseResultClick(@Body browseResultClickRequestBody: BrowseResultClickRequestBody, @QueryMap data: Map<String, String>, @QueryMap(encoded = true) encodedData: Map<String, String>): Completable

    @GET
    fun fetchAutocompleteUrl(
        @Url autocompleteUrl: String,
    ): Single<Result<ResponseBody>>

    @POST("v2/behavioral_action/purchase")
    fun postPurchase(@Body purchaseRequestBody: PurchaseRequestBody, @QueryMap data: Map<String, String>): Completable
}
