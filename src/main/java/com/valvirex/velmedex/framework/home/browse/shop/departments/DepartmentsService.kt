/*
 * Declares the Retrofit endpoint that returns the categories response, with the caller supplying
 * both the query parameters and the request headers.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments

import com.valvirex.velmedex.data.home.browse.shop.deparments.model.CategoriesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface DepartmentsService {

    /**
     * This is a relative path, so Retrofit resolves it against the base URL the client was built
     * with.
     */
    @GET(DEPARTMENTS_API)
    fun getDepartments(
        @QueryMap xapiDate: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Call<CategoriesResponse>
}

private const val DEPARTMENTS_API = "ux/mobile/v1/categories"
