/*
 * Returns the ConstructorIoSetup held by the AppGraph singleton, reading it again on each call.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.brand.ConstructorIoSetup
import app.core2.AppGraph

object ProductDetailViewModelRepositoryProvider : () -> ConstructorIoSetup {
    override fun invoke(): ConstructorIoSetup {
        return AppGraph.get().constructorIoSetup
    }
}
