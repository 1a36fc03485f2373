/*
 * Posts OnLoadTimeStart and turns the loader on, the same two steps in the same order as
 * startGuestOrCheckoutReviewLoading.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.presentation.utils.models.OnLoadTime

internal fun AutoApplyCheckoutInfoViewModel.startCheckoutReviewLoading() {
    this._onLoadTimeInteraction.postValue(OnLoadTime.OnLoadTimeStart)
    this.displayLoader(true)
}
