/*
 * Adapts a data source of order calls to the domain repository by wrapping each call in a cold
 * Flow that emits one Result. A data-source call runs only when its flow is collected, and
 * collecting the same flow again repeats the request. On success, detail and tracking payloads are
 * cast to their response models and converted by the injected mappers, and a cancellation is
 * reduced to Unit. A Failure is emitted unchanged, and the order list passes through without any
 * mapping.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders

import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderDetailsDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderTrackingDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderTrackingResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.MyOrdersRepository
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderTracking
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no state of its own, so every method depends only on its arguments and the three injected
 * collaborators.
 */
class MyOrdersRepositoryImpl(
    private val myOrdersDataSource: MyOrdersDataSource,
    private val myOrderDetailsDataMapper: MyOrderDetailsDataMapper,
    private val myOrderTrackingDataMapper: MyOrderTrackingDataMapper,
) : MyOrdersRepository {

    override fun getMyOrders(
        includeFactoryOrders: Boolean,
        shouldIncludeStoreOrders: Boolean,
        page: Int,
        limit: Int,
        headers: HashMap<String, String>,
        fromDate: String?,
        toDate: String?
    ): Flow<Result<List<PurchaseHistory>, Error>> {
        // The data source already yields Result<List<PurchaseHistory>, Error>, so its result is
        // emitted as-is, with no mapper step and no Success or Failure branching.
        return flow {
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
    }

    override fun getOrderDetails(
        orderId: String,
        headers: HashMap<String, String>,
        orderPurchaseType: String
    ): Flow<Result<MyOrderDetails, Error>> {
        return flow {
            when (val response =
                myOrdersDataSource.getOrderDetails(orderId, headers, orderPurchaseType)) {
                is Success -> {
                    // If the success value is not a MyOrderDetailsResponse, the cast throws a
                    // ClassCastException inside the flow, which reaches the collector as an
                    // exception rather than as a Failure.
                    emit(
                        Success(
                            myOrderDetailsDataMapper.toMyOrderDetails(
                                response.value as MyOrderDetailsResponse
                            )
                        )
                    )
                }

                is Failure -> {
                    // The same Failure instance is re-emitted, so the error the data source
                    // produced reaches callers unchanged.
                    emit(response)
                }
            }
        }
    }

    override fun getOrderTracking(
        orderId: String,
        headers: HashMap<String, String>
    ): Flow<Result<MyOrderTracking, Error>> {
        return flow {
            when (val response = myOrdersDataSource.getOrderTracking(orderId, headers)) {
                is Success -> {
                    // Unlike the details mapper, the tracking mapper receives the requested
                    // orderId together with the response.
                    emit(
                        Success(
                            myOrderTrackingDataMapper.toMyOrderTracking(
                                orderId,
                                response.value as MyOrderTrackingResponse
                            )
                        )
                    )
                }

                is Failure -> {
                    emit(response)
                }
            }
        }
    }

    override fun postOrderCancel(
        orderId: String,
        headers: HashMap<String, String>,
        itemsCancellation: ItemCancelBody
    ): Flow<Result<Unit, Error>> {
        return flow {
            when (val response =
                myOrdersDataSource.postOrderCancel(orderId, headers, itemsCancellation)) {
                is Success -> {
                    // Any payload in the data source's success value is discarded, so callers
                    // learn only whether the cancellation succeeded.
                    emit(Success(Unit))
                }

                is Failure -> {
                    emit(response)
                }
            }
        }
    }

    override fun changeShippingAddress(
        orderId: String,
        headers: HashMap<String, String>,
        addressChangeBody: AddressChangeBody,
    ): Flow<Result<MyOrderDetails, Error>> {
        // Uses the same details mapper and cast as getOrderDetails, so the address change yields a
        // MyOrderDetails just as a details fetch does.
        return flow {
            when (val response =
                myOrdersDataSource.changeOrdersShippingAddress(
                    orderId,
                    headers,
                    addressChangeBody
                )) {
                is Success -> emit(
                    Success(
                        myOrderDetailsDataMapper.toMyOrderDetails(
                            response.value as MyOrderDetailsResponse
                        )
                    )
                )

                is Failure -> emit(response)
            }
        }
    }
}
