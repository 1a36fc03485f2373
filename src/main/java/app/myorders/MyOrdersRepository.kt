/*
 * Wraps each MyOrdersDataSource call in a cold Flow that emits a single value, mapping successful
 * responses to domain models and passing failures through. Order details and address changes share
 * myOrderDetailsDataMapper, and tracking uses myOrderTrackingDataMapper. Order history is emitted
 * as the data source returns it, and a successful cancellation is reduced to Unit. The data source
 * calls do not suspend, so each one runs in the collector's context every time a flow is
 * collected.
 */
package app.myorders

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistory
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderTracking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import profile.myorders.mapper.MyOrderDetailsMapper
import profile.myorders.mapper.MyOrderTrackingMapper

class MyOrdersRepository(
    private val myOrdersDataSource: MyOrdersDataSource,
    private val myOrderDetailsDataMapper: MyOrderDetailsMapper,
    private val myOrderTrackingDataMapper: MyOrderTrackingMapper
) : myorders.MyOrdersRepository {

    /**
     * Takes headers as a HashMap, which can be passed to the data source's Map parameter without
     * conversion.
     */
    override fun getOrderDetails(
        orderId: String,
        headers: HashMap<String, String>,
        orderPurchaseType: String?
    ): Flow<Result2<MyOrderDetails, AuthError>> = flow {
        // A Failure is emitted as is, so the AuthError reaches the collector untouched; only the
        // success value is mapped.
        when (val result = myOrdersDataSource.getOrderDetails(
            orderId = orderId,
            headers = headers,
            orderPurchaseType = orderPurchaseType
        )) {
            is Success -> {
                emit(Success(myOrderDetailsDataMapper.mapDetails(result.value)))
            }

            is Failure -> emit(result)
        }
    }

    override fun getOrderTracking(
        orderId: String,
        headers: HashMap<String, String>
    ): Flow<Result2<MyOrderTracking, AuthError>> = flow {
        val result = myOrdersDataSource.getOrderTracking(orderId, headers)
        when (result) {
            is Success -> {
                // The tracking mapper receives the requested orderId as well as the response,
                // unlike mapDetails.
                emit(Success(myOrderTrackingDataMapper.mapTracking(orderId, result.value)))
            }

            is Failure -> emit(result)
        }
    }

    override fun getMyOrders(
        includeFactoryOrders: Boolean,
        shouldIncludeStoreOrders: Boolean,
        page: Int,
        limit: Int,
        headers: HashMap<String, String>,
        fromDate: String?,
        toDate: String?
    ): Flow<Result2<List<MyOrderHistory>, AuthError>> = flow {
        // History needs no mapping because the data source already returns MyOrderHistory objects,
        // so its result is emitted directly.
        emit(
            myOrdersDataSource.getMyOrders(
                includeFactoryOrders,
                shouldIncludeStoreOrders,
                page,
                limit,
                headers,
                fromDate,
                toDate
            )
        )
    }

    override fun cancelItems(
        orderId: String,
        headers: HashMap<String, String>,
        itemsCancellation: ItemCancelBody
    ): Flow<Result2<Unit, AuthError>> = flow {
        when (val result = myOrdersDataSource.cancelItems(orderId, headers, itemsCancellation)) {
            is Success -> {
                // The MyOrderCancelResponse body is dropped; collectors only learn that the
                // cancellation succeeded.
                emit(Success(Unit))
            }

            is Failure -> emit(result)
        }
    }

    override fun changeAddress(
        orderId: String,
        headers: HashMap<String, String>,
        addressChangeBody: AddressChangeBody
    ): Flow<Result2<MyOrderDetails, AuthError>> = flow {
        when (val result = myOrdersDataSource.updateShippingAddress(orderId, headers, addressChangeBody)) {
            is Success -> {
                // The updated order comes back as details and goes through the same mapper as
                // getOrderDetails.
                emit(Success(myOrderDetailsDataMapper.mapDetails(result.value)))
            }

            is Failure -> emit(result)
        }
    }
}
