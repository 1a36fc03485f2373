/*
 * Marks the start of a load-time measurement by posting OnLoadTimeStart, then turns the loader on
 * before a guest or checkout review load.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.presentation.utils.models.OnLoadTime

internal fun AutoApplyCheckoutInfoViewModel.startGuestOrCheckoutReviewLoading() {
    this._onLoadTimeInteraction.postValue(OnLoadTime.OnLoadTimeStart)
    this.displayLoader(true)
}
