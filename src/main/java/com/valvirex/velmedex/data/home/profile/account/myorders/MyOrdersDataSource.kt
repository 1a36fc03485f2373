/*
 * Declares the order operations: listing purchase history, fetching one order's details or
 * tracking, changing its shipping address, and cancelling items. Every call takes a headers map
 * and returns a Result holding either the response model or an Error.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders

import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderCancelResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderTrackingResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface MyOrdersDataSource {
    /**
     * Pages through purchase history by page and limit, between fromDate and toDate. The two flags
     * choose whether factory orders and store orders are included.
     */
    fun getMyOrders(
        includeFactoryOrders: Boolean,
        shouldIncludeStoreOrders: Boolean,
        page: Int,
        limit: Int,
        headers: Map<String, String>,
        fromDate: String?,
        toDate: String?
    ): Result<List<PurchaseHistory>, Error>

    fun getOrderDetails(
        orderId: String,
        headers: Map<String, String>,
        orderPurchaseType: String?
    ): Result<MyOrderDetailsResponse?, Error>

    fun getOrderTracking(
        orderId: String,
        headers: Map<String, String>,
    ): Result<MyOrderTrackingResponse?, Error>

    /**
     * Returns the updated order in the same MyOrderDetailsResponse model that getOrderDetails
     * uses.
     */
    fun changeOrdersShippingAddress(
        orderId: String,
        headers: Map<String, String>,
        addressChangeBody: AddressChangeBody
    ): Result<MyOrderDetailsResponse?, Error>

    fun postOrderCancel(
        orderId: String,
        headers: Map<String, String>,
        itemsCancellation: ItemCancelBody
    ): Result<MyOrderCancelResponse?, Error>
}
