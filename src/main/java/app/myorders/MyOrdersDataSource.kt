/*
 * Declares the synchronous order calls that the repository wraps: details, tracking, paged
 * history, item cancellation and address change. Each call takes caller-supplied headers and
 * returns a Result2 with AuthError on failure.
 */
package app.myorders

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderCancelResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderTrackingResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.ItemCancelBody
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistory

interface MyOrdersDataSource {
    /**
     * orderPurchaseType is nullable, so callers may omit it.
     */
    fun getOrderDetails(
        orderId: String,
        headers: Map<String, String>,
        orderPurchaseType: String?
    ): Result2<MyOrderDetailsResponse, AuthError>

    fun getOrderTracking(
        orderId: String,
        headers: Map<String, String>
    ): Result2<MyOrderTrackingResponse, AuthError>

    /**
     * page and limit select one slice of the history. fromDate and toDate are nullable strings, so
     * either bound may be left out.
     */
    fun getMyOrders(
        includeFactoryOrders: Boolean,
        shouldIncludeStoreOrders: Boolean,
        page: Int,
        limit: Int,
        headers: Map<String, String>,
        fromDate: String?,
        toDate: String?
    ): Result2<List<MyOrderHistory>, AuthError>

    /**
     * Returns a cancel response, which MyOrdersRepository.cancelItems discards in favour of Unit.
     */
    fun cancelItems(
        orderId: String,
        headers: Map<String, String>,
        itemsCancellation: ItemCancelBody
    ): Result2<MyOrderCancelResponse, AuthError>

    /**
     * Returns full order details, which the repository maps the same way as getOrderDetails.
     */
    fun updateShippingAddress(
        orderId: String,
        headers: Map<String, String>,
        addressChangeBody: AddressChangeBody
    ): Result2<MyOrderDetailsResponse, AuthError>
}
