/*
 * Retrofit service for the Obreza albums API, with one GET by SKU and one GET for an album's
 * photos, both parsed into ObrezaProductModel.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ObrezaProductService {

    /**
     * Resolves to api/v2/albums/from_sku. Entries of the map named headers are sent as query
     * parameters, not HTTP headers.
     */
    @GET(OBREZA_PRODUCTS_ENDPOINT + FROM_SKU)
    fun getObrezaProducts(
        @QueryMap headers: Map<String, String>
    ): Call<ObrezaProductModel>

    /**
     * The album id fills the path segment, so album 42 gives api/v2/albums/42/photos.
     */
    @GET("$OBREZA_PRODUCTS_ENDPOINT{album_id}$PHOTOS")
    fun getAlbumPhotos(
        @Path("album_id") albumId: String,
        @QueryMap headers: Map<String, String>
    ): Call<ObrezaProductModel>
}

private const val OBREZA_PRODUCTS_ENDPOINT = "api/v2/albums/"

private const val FROM_SKU = "from_sku"

private const val PHOTOS = "/photos"
