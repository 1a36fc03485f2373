/*
 * Returns the Retrofit instance held in the AppGraph singleton's httpUrl2 property on each call.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.core2.AppGraph
import retrofit2.Retrofit

object ProductDetailViewModelServiceProvider : () -> Retrofit {
    override fun invoke(): Retrofit {
        return AppGraph.get().httpUrl2
    }
}
