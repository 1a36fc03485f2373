/*
 * Retrofit endpoint for the promo drawer: a GET on a fixed relative path with no parameters.
 */
package com.valvirex.velmedex.framework.home.browse.peldeto

import retrofit2.Call
import retrofit2.http.GET

interface PeldeToService {
    @GET(PROMO_DRAWER_API)
    fun getPromoData(): Call<PeldeToModel>
}

private const val PROMO_DRAWER_API =
    "ux/mobile/v1/promos/drawer"
