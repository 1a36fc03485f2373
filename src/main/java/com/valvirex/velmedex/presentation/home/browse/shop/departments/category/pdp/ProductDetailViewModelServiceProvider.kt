package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.core2.AppGraph
import xo0.y_2

/**
 * Reads httpUrl2 from AppGraph on every call; nothing is cached here.
 */
object ProductDetailViewModelServiceProvider : () -> y_2 {
    override fun invoke(): y_2 {
        return AppGraph.get().httpUrl2
    }
}
