/*
 * Adapts MyOrdersRepository for callers. Each method turns a microservice Boolean, plus an etag
 * for the two mutations, into a fresh HashMap of headers and then calls the matching repository
 * method. The resulting flow passes through map(), flowOn(dispatcher) and conflate() in that
 * order. Because flowOn only affects operators above it, both the repository flow and map() run on
 * the dispatcher, which is Dispatchers.IO unless another is injected. No state is shared between
 * calls.
 */
package myorders

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistory
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderTracking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import mapper.map

class MyOrdersUseCase constructor(
  private val myOrdersRepository: MyOrdersRepository,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

  //Get Order history
  fun getMyOrders(
    includeFactoryOrders: Boolean,
    shouldUseOrdersMicroservice: Boolean,
    shouldIncludeStoreOrders: Boolean,
    page: Int,
    limit: Int
  ): Flow<Result<List<MyOrderHistory>, AuthError>> {
    //Build headers
    val headers = HashMap<String, String>()
    // Only a true flag adds the header; false sends an empty map, not null.
    if (shouldUseOrdersMicroservice) {
      headers["x-api-mode"] = "microservice"
    }
    // Arguments are positional, and the use case's second parameter, shouldUseOrdersMicroservice,
    // is not forwarded, so the repository's second slot receives shouldIncludeStoreOrders. For
    // example, getMyOrders(true, false, true, 2, 20) sends (true, true, 2, 20, {}) with both dates
    // left null.
    return myOrdersRepository.getMyOrders(
      includeFactoryOrders,
      shouldIncludeStoreOrders,
      page,
      limit,
      headers
    ).map()
      .flowOn(dispatcher)
      .conflate()
  }

  //Get Order History in date range
  fun getMyOrdersInRange(
    includeFactoryOrders: Boolean,
    shouldUseOrdersMicroservice: Boolean,
    shouldIncludeStoreOrders: Boolean,
    page: Int,
    limit: Int,
    fromDate: String,
    toDate: String
  ): Flow<Result<List<MyOrderHistory>, AuthError>> {
    //Build headers
    val headers = HashMap<String, String>()
    if (shouldUseOrdersMicroservice) {
      headers["x-api-mode"] = "microservice"
    }
    // This is the same call as getMyOrders, except that fromDate and toDate are forwarded,
    // replacing the repository's null defaults with the caller's strings unchanged.
    return myOrdersRepository.getMyOrders(
      includeFactoryOrders,
      shouldIncludeStoreOrders,
      page,
      limit,
      headers,
      fromDate, toDate
    ).map()
      .flowOn(dispatcher)
      .conflate()
  }
  //Get Order Details by ID
  fun getOrderDetails(
    id: String,
    shouldUseOrdersMicroservice: Boolean,
    orderPurchaseType: String?
  ): Flow<Result<MyOrderDetails, AuthError>> {
    //Build headers
    val headers = HashMap<String, String>()
    if (shouldUseOrdersMicroservice) {
      headers["x-api-mode"] = "microservice"
    }

    // A null orderPurchaseType is replaced by an empty string, so the repository never receives
    // null here even though its parameter allows it.
    return myOrdersRepository.getOrderDetails(id, headers, orderPurchaseType ?: "")
      .map()
      .flowOn(dispatcher)
      .conflate()
  }

  //Cancel Items
  fun cancelItems(
    id: String,
    etag: String,
    itemsCancellation: ItemCancelBody,
    shouldUseOrdersMicroservice: Boolean
  ): Flow<Result<Unit, AuthError>> {
    //Build headers
    val headers = HashMap<String, String>()
    // The etag is always added whatever its value, even when the microservice flag is false; with
    // the flag true, the map holds both entries.
    headers["etag"] = etag
    if (shouldUseOrdersMicroservice) {
      headers["x-api-mode"] = "microservice"
    }

    return myOrdersRepository.cancelItems(id, headers, itemsCancellation)
      .map()
      .flowOn(dispatcher)
      .conflate()
  }

  //Change Address
  fun changeAddress(
    id: String,
    etag: String,
    addressChangeBody: AddressChangeBody,
    shouldUseOrdersMicroservice: Boolean
  ): Flow<Result<MyOrderDetails, AuthError>> {
    //Build headers
    val headers = HashMap<String, String>()
    // Same header rule as cancelItems: the etag is always sent, and x-api-mode is added only when
    // the flag is true.
    headers["etag"] = etag
    if (shouldUseOrdersMicroservice) {
      headers["x-api-mode"] = "microservice"
    }

    // Unlike cancelItems, which yields Unit, success here carries MyOrderDetails.
    return myOrdersRepository.changeAddress(id, headers, addressChangeBody)
      .map()
      .flowOn(dispatcher)
      .conflate()
  }

  //Get Order Tracking
  fun getOrderTracking(
    id: String,
    shouldUseOrdersMicroservice: Boolean
  ): Flow<Result<MyOrderTracking, AuthError>> {
    //Build headers
    val headers = HashMap<String, String>()
    if (shouldUseOrdersMicroservice) {
      headers["x-api-mode"] = "microservice"
    }

    // Tracking sends no etag, so its headers hold at most the x-api-mode entry.
    return myOrdersRepository.getOrderTracking(id, headers)
      .map()
      .flowOn(dispatcher)
      .conflate()
  }

}
