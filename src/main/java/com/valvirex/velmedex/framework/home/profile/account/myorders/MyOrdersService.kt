/*
 * Declares the Retrofit endpoints for a customer's orders under ux/mobile/v1/orders: a paged list,
 * one order's details or tracking, item cancellation, and a shipping-address change. Every method
 * is marked ProtectedDomain and takes an explicit header map, so headers for each call come from
 * the caller.
 */
package com.valvirex.velmedex.framework.home.profile.account.myorders

import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderCancelResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderTrackingResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

private const val CANCEL_ORDER_API = "ux/mobile/v1/orders/{orderId}/cancellations"
private const val CHANGE_SHIPPING_ORDER_API = "ux/mobile/v1/orders/{orderId}/shipping-address"
private const val FROM_DATE = "fromDate"
private const val INCLUDE_FACTORY_ORDERS = "includeFactoryOrders"
private const val INCLUDE_STORE_ORDERS = "includeStoreOrders"
private const val LIMIT = "limit"
private const val MY_ORDERS_API = "ux/mobile/v1/orders"
private const val MY_ORDERS_API_WITH_ID = "ux/mobile/v1/orders/{orderId}"
private const val ORDER_ID = "orderId"
private const val ORDER_PURCHASE_TYPE = "orderPurchaseType"
private const val PAGE = "page"
private const val TO_DATE = "toDate"

interface MyOrdersService {

    @ProtectedDomain
    @GET(MY_ORDERS_API)
    fun getMyOrders(
        @Query(INCLUDE_FACTORY_ORDERS) includeFactoryOrders: Boolean,
        @Query(INCLUDE_STORE_ORDERS) includeStoreOrders: Boolean,
        @Query(PAGE) page: Int,
        @Query(LIMIT) limit: Int,
        @Query(FROM_DATE) fromDate: String?,
        @Query(TO_DATE) toDate: String?,
        @HeaderMap headers: Map<String, String>
    ): Call<List<PurchaseHistory>>

    /**
     * Details and tracking use the same GET path; only details adds the optional orderPurchaseType
     * query.
     */
    @ProtectedDomain
    @GET(MY_ORDERS_API_WITH_ID)
    fun getOrderDetails(
        @Path(ORDER_ID) orderId: String,
        @HeaderMap headers: Map<String, String>,
        @Query(ORDER_PURCHASE_TYPE) orderPurchaseType: String?
    ): Call<MyOrderDetailsResponse?>

    @ProtectedDomain
    @GET(MY_ORDERS_API_WITH_ID)
    fun getOrderTracking(
        @Path(ORDER_ID) orderId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<MyOrderTrackingResponse?>

    /**
     * Cancellation is a POST to the order's cancellations sub-path, with the chosen items in the
     * body.
     */
    @ProtectedDomain
    @POST(CANCEL_ORDER_API)
    fun postOrderCancel(
        @Path(ORDER_ID) orderId: String,
        @HeaderMap headers: Map<String, String>,
        @Body itemsCancellation: ItemCancelBody
    ): Call<MyOrderCancelResponse?>

    /**
     * The address change uses PATCH and is answered with the same order details type that
     * getOrderDetails returns.
     */
    @ProtectedDomain
    @PATCH(CHANGE_SHIPPING_ORDER_API)
    fun changeOrdersShippingAddress(
        @Path(ORDER_ID) orderId: String,
        @HeaderMap headers: Map<String, String>,
        @Body addressChangeBody: AddressChangeBody
    ): Call<MyOrderDetailsResponse?>

}
