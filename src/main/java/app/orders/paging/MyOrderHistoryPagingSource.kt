/*
 * Serves the order history list to Android Paging as integer-keyed pages of adapter items. Each
 * load asks the callback for a page, gathers every emitted result, reports failures back through
 * the callback, and may append a footer item from the callback to the page. The callback must be
 * attached with the setter before Paging first calls load, because it is held in a lateinit field.
 */
package app.orders.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.result.AuthError
import app.result.Failure
import app.result.Success
import w00.AdapterItem

class MyOrderHistoryPagingSource : PagingSource<Int, AdapterItem>() {
    /**
     * Set only through setMyOrderHistoryPagingCallback; load and getRefreshKey rely on it being
     * assigned first.
     */
    private lateinit var pagingCallbacks: MyOrderHistoryPagingCallback

    // Decides whether the footer is appended to the loaded page
    private fun shouldLoadMore(
        hasMore: Boolean,
        isListEmpty: Boolean,
        currentKey: Int
    ): Boolean {
        // Worked cases: page 0 with no items gives no footer; page 2 with items and hasMore false
        // gives true, so the footer ends the last page; page 1 with items and hasMore true gives
        // false.
        if (isListEmpty && currentKey == 0) {
            return false
        } else if (hasMore) {
            return isListEmpty && currentKey > 0
        }
        return true
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AdapterItem> {
        // A null key means the initial load, which starts at page 0.
        val currentKey = params.key ?: 0
        val limit = params.loadSize

        try {
            val listWithHeader = mutableListOf<AdapterItem>()
            var hasMore = false

            // Items from every Success emission are appended to the same list; hasMore keeps the
            // value from the last Success.
            pagingCallbacks.fetchOrders(currentKey, limit).collect { result ->
                when (result) {
                    is Success -> {
                        val (orderHistoryList, hasNext) = result.data
                        listWithHeader.addAll(orderHistoryList)
                        // An empty page never reports more pages, even when the callback says
                        // there is a next one.
                        hasMore = hasNext && listWithHeader.isNotEmpty()
                    }
                    is Failure -> pagingCallbacks.onLoadError(result.error, currentKey, limit)
                }
            }

            if (shouldLoadMore(hasMore, listWithHeader.isEmpty(), currentKey)) {
                pagingCallbacks.getFooterState()?.let(listWithHeader::add)
            }

            // Keys are page indexes, so page 3 links back to 2 and forward to 4 only while hasMore
            // is true.
            return LoadResult.Page(
                data = listWithHeader.toList(),
                prevKey = if (currentKey == 0) null else currentKey - 1,
                nextKey = if (hasMore) currentKey + 1 else null
            )
        } catch (exception: Exception) {
            pagingCallbacks.onLoadError(
                AuthError.Unknown(
                    "something went wrong when trying to do pagination",
                    cause = exception
                ),
                currentKey,
                limit
            )
            // The failure is reported to the callback above and also returned to Paging as an
            // error result.
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, AdapterItem>): Int {
        // Returns the page index of the page that holds the anchor item, or 0 when none is known.
        val anchorPosition = state.anchorPosition ?: return 0
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // If the closest page has prevKey 2, refresh restarts at page 3; for the first page,
        // prevKey is null and nextKey 1, giving 0.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1) ?: 0
    }

    fun setMyOrderHistoryPagingCallback(myOrderHistoryPagingCallback: MyOrderHistoryPagingCallback) {
        pagingCallbacks = myOrderHistoryPagingCallback
    }
}
