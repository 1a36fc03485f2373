package com.valvirex.velmedex.presentation.shared

import androidx.lifecycle.LiveData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

/**
 * The bag state that [BagSharedViewModel] shares with the bag screens that delegate to it.
 */
interface BagSharedViewModelContract {

    /** The bag contents mapped for the screen after each cart load or change. */
    val onCartUpdate: LiveData<MyBagUIContentsModel>

    val bagCountLiveData: LiveData<BagCountState>

    /** Results of changes to the items in the bag. */
    val myBagState: LiveData<BagState>

    /** Results of changes to the saved-for-later items. */
    val saveForLater: LiveData<BagState>

    /** Pickup stores of the bag, by store id. */
    val storesMap: MutableMap<String, PickupType.SimpleStoreInfo>

    fun fetchCartData(fromBag: Boolean = false)

    fun updateShimmer(show: Boolean)

    /**
     * Publishes the cart of a successful result to the bag; a failure is posted as an error with
     * [onRetry].
     */
    fun sendCartNotification(
        cartResult: Result<CartData, Error>,
        newPromoCode: String? = null,
        onRetry: () -> Unit
    )

    fun announceForAccessibility(announceState: BagAnnounceState)
}
