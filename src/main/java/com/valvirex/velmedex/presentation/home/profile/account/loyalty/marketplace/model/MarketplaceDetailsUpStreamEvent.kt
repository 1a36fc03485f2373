/*
 * Events sent up from the details screen; a refresh carries a nullable item id.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model

sealed class MarketplaceDetailsUpStreamEvent {
    data class OnScreenRefreshed(val itemId: String?) : MarketplaceDetailsUpStreamEvent()
}
