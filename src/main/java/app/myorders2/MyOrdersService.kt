/*
 * Declares the order endpoints as a Retrofit interface. Each method returns a Call that has not
 * yet run, and its response body is parsed into the declared model. Headers come in per call
 * through HeaderMap. Paths are relative to the base URL of the Retrofit instance that creates this
 * service.
 */
package app.myorders2

import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderCancelResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderTrackingResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistory
import network.JsonConversionException
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MyOrdersService {
    /**
     * This returns paged order history. A null fromDate or toDate is dropped from the query rather
     * than sent empty.
     */
    @GET("ux/mobile/v1/orders")
    @JsonConversionException
    fun getOrderHistory(
        @Query("includeFactoryOrders") includeFactoryOrders: Boolean,
        @Query("includeStoreOrders") includeStoreOrders: Boolean,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @HeaderMap headers: Map<String, String>,
    ): Call<List<MyOrderHistory>>

    /**
     * orderId is substituted into the path segment, and Retrofit URL-encodes it by default.
     */
    @JsonConversionException
    @PATCH("ux/mobile/v1/orders/{orderId}/shipping-address")
    fun updateShippingAddress(
        @Path("orderId") orderId: String,
        @HeaderMap headers: Map<String, String>,
        @Body addressChangeBody: AddressChangeBody,
    ): Call<MyOrderDetailsResponse>

    /**
     * This posts to the cancellations collection of one order, with the items to cancel as the
     * body.
     */
    @JsonConversionException
    @POST("ux/mobile/v1/orders/{orderId}/cancellations")
    fun cancelItems(
        @Path("orderId") orderId: String,
        @HeaderMap headers: Map<String, String>,
        @Body itemsCancellation: ItemCancelBody,
    ): Call<MyOrderCancelResponse>

    /**
     * This shares its path with getOrderDetails. The two differ only in the model the response is
     * parsed into and in the optional query parameter.
     */
    @JsonConversionException
    @GET("ux/mobile/v1/orders/{orderId}")
    fun getOrderTracking(
        @Path("orderId") orderId: String,
        @HeaderMap headers: Map<String, String>,
    ): Call<MyOrderTrackingResponse>

    /**
     * orderPurchaseType is appended as a query parameter only when it is non-null.
     */
    @JsonConversionException
    @GET("ux/mobile/v1/orders/{orderId}")
    fun getOrderDetails(@Path("orderId") orderId: String,
                      @HeaderMap headers: Map<String, String>,
                        @Query("orderPurchaseType") orderPurchaseType: String?): Call<MyOrderDetailsResponse>
}
