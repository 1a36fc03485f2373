/*
 * Passes paging data to the fragment's adapter; as a suspend function it must run in a coroutine.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.paging.PagingData
import listitems.AdapterItem

internal suspend fun submitPagingData(fragment: MyOrdersHistoryFragment, myOrdersPagingData: PagingData<AdapterItem>) {
    fragment.adapter.submitData(myOrdersPagingData)
}
