/*
 * Contract that PurchaseHistoryPagingSource calls to fetch each page of items, report failures and
 * optionally supply a footer when the list ends.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.paging

import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryItem
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface PurchaseHistoryPagingCallback {

    suspend fun onGetNextPurchaseHistoryPage(
        page: Int,
        pageSize: Int
    ): Flow<Result<Pair<List<GeneralAdapterItem>, Boolean>, Error>>

    fun onPurchaseHistoryPagingError(error: Error, page: Int, pageSize: Int)

    /**
     * Default returns no footer, so implementers that do not override it add nothing at the end.
     */
    fun onPurchaseHistoryPagingLastItemReached(): PurchaseHistoryItem.PurchaseHistoryFooter? {
        return null
    }
}
