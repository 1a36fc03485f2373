/*
 * Retrofit service for the reviews API. It fetches a summary snippet and a paged review list, both
 * under /m/{merchant_id}/l/{locale}/product/{page_id}, and sends the key in the Authorization
 * header. The first page is built from fixed query defaults. Later pages give their own query map
 * instead.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ReviewSnippet
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProductReviewService {

    @GET(ENDPOINT_PRODUCT_REVIEW_SNIPPET)
    fun getProductReviewSnippet(
        @Header("Authorization") apiKey: String,
        @Path(PATH_MERCHANT_ID) merchantId: String,
        @Path(PATH_PAGE_ID) styleId: String,
        @Path(PATH_LOCALE) locale: String = LANG_VALUE,
        @Query(QUERY_NO_CONFIG) noConfig: String = QUERY_VALUE_TRUE
    ): Call<ReviewSnippet>

    /**
     * The defaults ask for the first page: paging.from 0, paging.size 20, image_only 0 and
     * _noconfig 1. Only the sort value has no default.
     */
    @GET(ENDPOINT_PRODUCT_REVIEWS)
    fun getProductReviews(
        @Header("Authorization") apiKey: String,
        @Path(PATH_MERCHANT_ID) merchantId: String,
        @Path(PATH_PAGE_ID) styleId: String,
        @Path(PATH_LOCALE) locale: String = LANG_VALUE,
        @Query(QUERY_NO_CONFIG) noConfig: String = QUERY_VALUE_TRUE,
        @Query(QUERY_IMAGE_ONLY) imageOnly: String = QUERY_VALUE_FALSE,
        @Query(QUERY_PAGING_FROM) pagingFrom: String = "0",
        @Query(QUERY_PAGING_SIZE) pagingSize: String = QUERY_VALUE_PAGING,
        @Query(QUERY_SORT) filter: String
    ): Call<ReviewRating>

    /**
     * Uses the same path as getProductReviews but has none of its fixed query defaults. Paging and
     * sort come only from the map, so paging.from 20 with paging.size 20 asks for the second page.
     */
    @GET(ENDPOINT_PRODUCT_REVIEWS)
    fun getNextProductsFromUrl(
        @Header("Authorization") apiKey: String,
        @Path(PATH_MERCHANT_ID) merchantId: String,
        @Path(PATH_PAGE_ID) styleId: String,
        @Path(PATH_LOCALE) locale: String = LANG_VALUE,
        @QueryMap queryMap: Map<String, String>
    ): Call<ReviewRating>
}

private const val PATH_MERCHANT_ID = "merchant_id"

private const val PATH_PAGE_ID = "page_id"

private const val PATH_LOCALE = "locale"

/**
 * The leading slash makes Retrofit resolve this from the host root and drop any path on the base
 * URL. Locale defaults to en_US.
 */
private const val ENDPOINT_PRODUCT_REVIEW_SNIPPET = "/m/{$PATH_MERCHANT_ID}/l/{$PATH_LOCALE}/product/{$PATH_PAGE_ID}/snippet"

private const val ENDPOINT_PRODUCT_REVIEWS = "/m/{$PATH_MERCHANT_ID}/l/{$PATH_LOCALE}/product/{$PATH_PAGE_ID}/reviews"

private const val LANG_VALUE = "en_US"

private const val QUERY_NO_CONFIG = "_noconfig"

/**
 * Flags go out as the strings "1" and "0" because every query parameter here is typed String.
 */
private const val QUERY_VALUE_TRUE = "1"

private const val QUERY_VALUE_FALSE = "0"

private const val QUERY_IMAGE_ONLY = "image_only"

/**
 * Default page size of 20 reviews, so paging.from advances in steps of 20.
 */
private const val QUERY_VALUE_PAGING = "20"

private const val QUERY_SORT = "sort"

private const val QUERY_PAGING_SIZE = "paging.size"

private const val QUERY_PAGING_FROM = "paging.from"
