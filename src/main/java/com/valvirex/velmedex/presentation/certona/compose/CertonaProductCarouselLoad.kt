/*
 * Triggers a content request from the view model, guarded by the current carousel list held in
 * Compose state.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.compose.runtime.State
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationInfo
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.presentation.certona.viewmodel.CertonaViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.RecommendationsRequestParams

/**
 * Asks the view model for the certona contents when no carousel has been loaded yet.
 */
internal fun certonaProductCarouselLoad(
    certonaViewModel: CertonaViewModel,
    certonaScreen: CertonaScreen,
    productId: String?,
    orderConfirmationParams: RecommendationsRequestParams?,
    myBagItems: List<CartItem>,
    certonaKeyAsIndex: Int,
    carousels: State<List<CertonaRecommendationInfo>>
) {
    // A non-empty list, say two carousels, skips the request. An empty list asks again, including
    // one that is still empty after an earlier request.
    if (carousels.value.isEmpty()) {
        // Arguments are passed by position, so their order must match the view model's parameter
        // order.
        certonaViewModel.getCertonaContents(
            certonaScreen,
            productId,
            orderConfirmationParams,
            myBagItems,
            certonaKeyAsIndex
        )
    }
}
