package com.valvirex.velmedex.domain.home.browse.shop

/**
 * Keeps the shop tab the user last selected, in memory, for as long as its owner lives.
 */
class ShopTabsStateUseCase {

    private var selectedTab: Int = 0

    fun getSelectedTab(): Int = selectedTab

    fun setSelectedTab(position: Int) {
        selectedTab = position
    }
}
