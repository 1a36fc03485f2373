/*
 * Implements MyOrdersDataSource by turning each order operation into a Retrofit call on
 * MyOrdersService. Every method hands that call to makeCall, inherited from BaseApiService, and
 * returns the Result2 it yields. The only state is the service, so the methods can run in any
 * order. Callers supply the request headers for every call.
 */
package app.myorders2

import app.myorders.MyOrdersDataSource
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderCancelResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderTrackingResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistory
import com.valvirex.velmedex.framework.shared.BaseApiService

class MyOrdersRepositoryImpl(
    private val myOrdersService: MyOrdersService,
) : MyOrdersDataSource, BaseApiService() {

    /**
     * Only shouldIncludeStoreOrders is renamed on the way to the service. fromDate and toDate may
     * be null, and Retrofit then leaves those query parameters out of the request.
     */
    override fun getMyOrders(
        includeFactoryOrders: Boolean,
        shouldIncludeStoreOrders: Boolean,
        page: Int,
        limit: Int,
        headers: Map<String, String>,
        fromDate: String?,
        toDate: String?,
    ): Result2<List<MyOrderHistory>, AuthError> {
        return makeCall(
            myOrdersService.getOrderHistory(
                includeFactoryOrders = includeFactoryOrders,
                includeStoreOrders = shouldIncludeStoreOrders,
                page = page,
                limit = limit,
                fromDate = fromDate,
                toDate = toDate,
                headers = headers,
            ),
        )
    }

    /**
     * The new address goes out as the PATCH body, and the updated order details come back.
     */
    override fun updateShippingAddress(
        orderId: String,
        headers: Map<String, String>,
        addressChangeBody: AddressChangeBody,
    ): Result2<MyOrderDetailsResponse, AuthError> {
        return makeCall(myOrdersService.updateShippingAddress(orderId, headers, addressChangeBody))
    }

    /**
     * The items to cancel are posted as the body for this one order.
     */
    override fun cancelItems(
        orderId: String,
        headers: Map<String, String>,
        itemsCancellation: ItemCancelBody,
    ): Result2<MyOrderCancelResponse, AuthError> {
        return makeCall(myOrdersService.cancelItems(orderId, headers, itemsCancellation))
    }

    /**
     * This hits the same endpoint as getOrderDetails, but the response is read as a
     * MyOrderTrackingResponse and no purchase type is sent.
     */
    override fun getOrderTracking(
        orderId: String,
        headers: Map<String, String>,
    ): Result2<MyOrderTrackingResponse, AuthError> {
        return makeCall(
            myOrdersService.getOrderTracking(
                orderId = orderId,
                headers = headers,
            ),
        )
    }

    /**
     * orderPurchaseType is optional, and when it is null it is left off the query string.
     */
    override fun getOrderDetails(orderId: String,
                                 headers: Map<String, String>,
                                 orderPurchaseType: String?): Result2<MyOrderDetailsResponse, AuthError> {
        return makeCall(
            myOrdersService.getOrderDetails(
                orderId = orderId,
                headers = headers,
                orderPurchaseType = orderPurchaseType
            )
        )
    }
}
