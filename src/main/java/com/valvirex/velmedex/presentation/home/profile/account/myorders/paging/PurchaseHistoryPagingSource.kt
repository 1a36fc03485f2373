/*
 * Loads purchase history one page at a time for Paging 3 by asking a weakly held callback for each
 * page's flow. load collects every emitted result into one list, reports failures back to the same
 * callback, decides whether a footer closes the list, and builds page keys from the zero-based
 * page number. Any thrown exception is reported as an unknown error and becomes a load error.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import java.lang.ref.WeakReference

class PurchaseHistoryPagingSource(
    purchaseHistoryPagingCallback: PurchaseHistoryPagingCallback
) : PagingSource<Int, GeneralAdapterItem>() {

    /**
     * Held weakly so the source does not keep the callback alive; once cleared, load yields an
     * empty page with no next key.
     */
    internal var pagingCallbacks: WeakReference<PurchaseHistoryPagingCallback?> =
        WeakReference(purchaseHistoryPagingCallback)

    override fun getRefreshKey(state: PagingState<Int, GeneralAdapterItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return ZERO
        // Keys are page numbers, so the key is that of the page holding the anchor item.
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey?.plus(ONE) ?: anchorPage?.nextKey?.minus(ONE) ?: ZERO
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GeneralAdapterItem> {

        val pageNumber: Int = params.key ?: ORDERS_STARTING_PAGE_INDEX
        val pageSize: Int = params.loadSize

        val items: MutableList<GeneralAdapterItem> = mutableListOf()
        var shouldFetchNextPage = false

        return try {
            // Items from every Success emission are appended, and the next-page flag follows the
            // last Success.
            pagingCallbacks.get()?.onGetNextPurchaseHistoryPage(
                page = pageNumber,
                pageSize = pageSize
            )?.collect { result: Result<Pair<List<GeneralAdapterItem>, Boolean>, Error> ->
                when (result) {

                    is Success -> {
                        val value: Pair<List<GeneralAdapterItem>, Boolean> = result.value
                        val fetchedItems: List<GeneralAdapterItem> = value.first
                        items.addAll(fetchedItems)
                        // A page said to have more data but with no items so far stops paging.
                        shouldFetchNextPage = value.second && items.isNotEmpty()
                    }

                    is Failure -> {
                        // A Failure is only reported; loading still ends with a page of whatever
                        // was gathered.
                        pagingCallbacks.get()?.onPurchaseHistoryPagingError(
                            error = result.reason,
                            page = pageNumber,
                            pageSize = pageSize
                        )
                    }
                }
            }

            if (shouldAddFooter(
                    apiResponseHasNextPage = shouldFetchNextPage,
                    responseIsEmptyList = items.isEmpty(),
                    currentPage = pageNumber
                )
            ) {
                pagingCallbacks.get()?.onPurchaseHistoryPagingLastItemReached()?.let { footerItem ->
                    items.add(footerItem)
                }
            }

            // Page 0 has no previous key; page 3 gets prevKey 2 and, if more data exists, nextKey
            // 4.
            LoadResult.Page(
                data = items.toList(),
                prevKey = if (pageNumber == ORDERS_STARTING_PAGE_INDEX) null else pageNumber - ONE,
                nextKey = if (shouldFetchNextPage) pageNumber + ONE else null
            )

        } catch (exception: Exception) {
            pagingCallbacks.get()?.onPurchaseHistoryPagingError(
                error = Error.Unknown(message = EXCEPTION_CATCH_ON_PAGING_SOURCE, throwable = exception),
                page = pageNumber,
                pageSize = pageSize
            )
            LoadResult.Error(exception)
        }
    }

    private fun shouldAddFooter(
        apiResponseHasNextPage: Boolean,
        responseIsEmptyList: Boolean,
        currentPage: Int,
    ): Boolean {
        // Footer is added only when no next page is expected and the result is not an empty first
        // page, e.g. page 2 with five items and no next page.
        return !(
                (responseIsEmptyList && currentPage == 0) ||
                        (apiResponseHasNextPage && (!responseIsEmptyList || currentPage <= 0))
                )
    }
}

private const val ZERO: Int = 0
private const val ONE: Int = 1

private const val ORDERS_STARTING_PAGE_INDEX: Int = 0
private const val EXCEPTION_CATCH_ON_PAGING_SOURCE = "something went wrong when trying to do pagination"
