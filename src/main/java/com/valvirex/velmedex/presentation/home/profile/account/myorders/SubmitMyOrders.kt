/*
 * Passes paging data to the fragment's adapter and suspends inside submitData; a null argument
 * throws before the adapter sees it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.paging.PagingData
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem

suspend fun submitMyOrders(fragment: PurchaseHistoryFragment, myOrdersPagingData: PagingData<GeneralAdapterItem>?) {
    fragment.adapter.submitData(myOrdersPagingData!!)
}
