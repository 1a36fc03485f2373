/*
 * No-argument callback that tells the store list fragment to show its low-stock popup.
 */
package com.valvirex.velmedex.presentation.store.profile.list

internal class ShowLowStockPopupAction(
    private val receiver: StoreListFragment
) : () -> Unit {
    override fun invoke() =
        receiver.showLowStockPopup()
}
