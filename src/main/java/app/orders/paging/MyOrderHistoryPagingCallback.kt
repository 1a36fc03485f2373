package app.orders.paging

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderHistoryItem
import kotlinx.coroutines.flow.Flow
import w00.AdapterItem

interface MyOrderHistoryPagingCallback {

    /**
     * Reports an error that occurred while loading a page of orders
     *
     * @param error the error that occurred
     * @param page the current page on the pager
     * @param pageSize the current size of the page
     */
    fun onLoadError(error: AuthError, page: Int, pageSize: Int)

    /**
     * Fetches a page of orders
     *
     * @param page current page
     * @param pageSize current size
     */
    suspend fun fetchOrders(page: Int, pageSize: Int):
            Flow<Result2<Pair<List<AdapterItem>, Boolean>, AuthError>>

    /**
     * Represents the state the footer should be in
     */
    fun getFooterState(): MyOrderHistoryItem.MyOrderHistoryFooter? = null
}
