/*
 * Serves order history, details, tracking, cancellation and shipping-address changes to the data
 * layer. It calls MyOrdersService and hands each Call to the inherited makeCall. No mapping
 * happens here: each Result carries the network type the service declares, so changes to those
 * response models reach callers directly.
 */
package com.valvirex.velmedex.framework.home.profile.account.myorders

import com.valvirex.velmedex.data.home.profile.account.myorders.MyOrdersDataSource
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderCancelResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderTrackingResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class MyOrdersDataSourceImpl(
    private val myOrdersService: MyOrdersService
) : ErrorHandlerDataSource(), MyOrdersDataSource {

    /**
     * The interface takes headers before the dates, but the service expects fromDate and toDate
     * before headers, so the arguments are reordered here. Null dates are passed on as null.
     */
    override fun getMyOrders(
        includeFactoryOrders: Boolean, shouldIncludeStoreOrders: Boolean, page: Int,
        limit: Int, headers: Map<String, String>, fromDate: String?, toDate: String?
    ):
        Result<List<PurchaseHistory>, Error> =
        makeCall(
            myOrdersService.getMyOrders(
                includeFactoryOrders,
                shouldIncludeStoreOrders, page, limit, fromDate, toDate, headers
            )
        )

    override fun getOrderDetails(
        orderId: String,
        headers: Map<String, String>,
        orderPurchaseType: String?
    ):
        Result<MyOrderDetailsResponse?, Error> =
        makeCall(myOrdersService.getOrderDetails(orderId, headers,orderPurchaseType))

    /**
     * Tracking calls the same GET path as getOrderDetails and sends no orderPurchaseType, so the
     * two differ mainly in the type the reply is read as.
     */
    override fun getOrderTracking(
        orderId: String,
        headers: Map<String, String>
    ):
        Result<MyOrderTrackingResponse?, Error> =
        makeCall(myOrdersService.getOrderTracking(orderId, headers))

    /**
     * The ItemCancelBody becomes the request body for the order's cancellations path, and the
     * Result value may be null.
     */
    override fun postOrderCancel(
        orderId: String,
        headers: Map<String, String>,
        itemsCancellation: ItemCancelBody
    ): Result<MyOrderCancelResponse?, Error> =
        makeCall(
            myOrdersService.postOrderCancel(
                orderId,
                headers,
                itemsCancellation
            )
        )

    override fun changeOrdersShippingAddress(
        orderId: String, headers: Map<String, String>, addressChangeBody: AddressChangeBody
    ): Result<MyOrderDetailsResponse?, Error> =
        makeCall(
            myOrdersService.changeOrdersShippingAddress(
                orderId,
                headers,
                addressChangeBody
            )
        )
}
