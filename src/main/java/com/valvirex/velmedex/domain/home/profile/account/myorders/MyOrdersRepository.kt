/*
 * Declares the order-history data source that MyOrdersUseCase wraps. Every call returns a Flow of
 * Result that carries either the model or an Error. Each call takes a header map filled by the
 * caller: the reads get an empty map, and cancellation and address change get one holding the
 * order's etag.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders

import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderTracking
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.common.utils.domain.Error
import app.result.Result
import java.util.HashMap
import kotlinx.coroutines.flow.Flow

interface MyOrdersRepository {
    /**
     * Pages through purchase history. fromDate and toDate default to null, and getOrderHistory
     * relies on that by leaving them out.
     */
    fun getMyOrders(
        includeFactoryOrders: Boolean,
        shouldIncludeStoreOrders: Boolean,
        page: Int,
        limit: Int,
        headers: HashMap<String, String>,
        fromDate: String? = null,
        toDate: String? = null
    ): Flow<Result<List<PurchaseHistory>, Error>>

    fun getOrderDetails(
        orderId: String,
        headers: HashMap<String, String>,
        orderPurchaseType: String,
    ): Flow<Result<MyOrderDetails, Error>>

    fun getOrderTracking(
        orderId: String,
        headers: HashMap<String, String>,
    ): Flow<Result<MyOrderTracking, Error>>

    /**
     * Success carries only Unit, while changeShippingAddress yields the updated MyOrderDetails.
     */
    fun postOrderCancel(
        orderId: String,
        headers: HashMap<String, String>,
        itemsCancellation: ItemCancelBody,
    ): Flow<Result<Unit, Error>>

    fun changeShippingAddress(
        orderId: String,
        headers: HashMap<String, String>,
        addressChangeBody: AddressChangeBody,
    ): Flow<Result<MyOrderDetails, Error>>
}
