/*
 * Turns order requests into repository calls and supplies the header map each call needs. Every
 * resulting flow gets the same tail: catchWithUnknownError, then flowOn so upstream work runs on
 * dispatcher, then conflate so a slow collector skips to the newest emission. Reads send an empty
 * header map, while the two writes send the order's etag under KEY.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders

import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * dispatcher defaults to Dispatchers.IO and can be replaced through the constructor, for example
 * with a test dispatcher.
 */
class MyOrdersUseCase(
    private val myOrdersRepository: MyOrdersRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun getOrderHistory(
        includeFactoryOrders: Boolean,
        shouldIncludeStoreOrders: Boolean,
        page: Int,
        limit: Int
    ) = myOrdersRepository.getMyOrders(
        includeFactoryOrders = includeFactoryOrders,
        shouldIncludeStoreOrders = shouldIncludeStoreOrders,
        page = page,
        limit = limit,
        headers = hashMapOf()
    )
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()

    /**
     * Works like getOrderHistory but also passes both date bounds, and the strings reach the
     * repository unparsed.
     */
    fun getOrderHistoryWithDateRange(
        includeFactoryOrders: Boolean,
        shouldIncludeStoreOrders: Boolean,
        page: Int,
        limit: Int,
        fromDate: String,
        toDate: String
    ) = myOrdersRepository.getMyOrders(
        includeFactoryOrders = includeFactoryOrders,
        shouldIncludeStoreOrders = shouldIncludeStoreOrders,
        page = page,
        limit = limit,
        headers = hashMapOf(),
        fromDate = fromDate,
        toDate = toDate
    )
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()

    /**
     * A null orderPurchaseType becomes an empty string because the repository parameter is
     * non-null.
     */
    fun getOrderDetails(
        id: String,
        orderPurchaseType: String?,
    ) = myOrdersRepository.getOrderDetails(
        orderId = id,
        headers = hashMapOf(),
        orderPurchaseType = orderPurchaseType ?: ""
    )
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()

    fun getOrderTracking(
        id: String,
    ) = myOrdersRepository.getOrderTracking(id, headers = hashMapOf())
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()

    /**
     * The etag travels as the only header; for example, etag "abc" gives the map {etag=abc}.
     */
    fun cancelOrder(
        id: String,
        etag: String,
        itemsCancellation: ItemCancelBody,
    ) = myOrdersRepository.postOrderCancel(id, hashMapOf(KEY to etag), itemsCancellation)
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()

    /**
     * Sends the etag the same way as cancelOrder and emits the order details the repository
     * returns after the change.
     */
    fun changeShippingAddress(
        id: String,
        etag: String,
        addressChangeBody: AddressChangeBody,
    ) = myOrdersRepository.changeShippingAddress(id, hashMapOf(KEY to etag), addressChangeBody)
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()
}

// Header name under which the order's etag is sent
private const val KEY = "etag"
