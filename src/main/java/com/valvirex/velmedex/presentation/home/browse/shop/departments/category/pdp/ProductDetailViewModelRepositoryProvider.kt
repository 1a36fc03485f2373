package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.brand.SoldeLioSetup
import app.core2.AppGraph

/**
 * Looks up AppGraph on every call; nothing is cached here.
 */
object ProductDetailViewModelRepositoryProvider : () -> SoldeLioSetup {
    override fun invoke(): SoldeLioSetup {
        return AppGraph.get().soldeLioSetup
    }
}
