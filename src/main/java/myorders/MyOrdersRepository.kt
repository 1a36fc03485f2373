/*
 * Contract for order operations: paged history listing, details lookup, item cancellation, address
 * change and tracking. Every operation except the listing is keyed by an order id. Every method
 * takes a caller-built header map and returns a Flow of Result with AuthError as the failure type.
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
import java.util.HashMap

interface MyOrdersRepository {
  /**
   * fromDate and toDate default to null, so callers that omit them pass null for both.
   * Implementations inherit these defaults and cannot redeclare them.
   */
  fun getMyOrders(
    includeFactoryOrders: Boolean,
    shouldIncludeStoreOrders: Boolean,
    page: Int,
    limit: Int,
    headers: HashMap<String, String>,
    fromDate: String? = null,
    toDate: String? = null
  ): Flow<Result<List<MyOrderHistory>, AuthError>>

  fun getOrderDetails(
    orderId: String,
    headers: HashMap<String, String>,
    orderPurchaseType: String?
  ): Flow<Result<MyOrderDetails, AuthError>>

  fun cancelItems(
    orderId: String,
    headers: HashMap<String, String>,
    itemsCancellation: ItemCancelBody
  ): Flow<Result<Unit, AuthError>>

  fun changeAddress(
    orderId: String,
    headers: HashMap<String, String>,
    addressChangeBody: AddressChangeBody
  ): Flow<Result<MyOrderDetails, AuthError>>

  fun getOrderTracking(
    orderId: String,
    headers: HashMap<String, String>
  ): Flow<Result<MyOrderTracking, AuthError>>
}
