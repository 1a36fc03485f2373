/*
 * Retrofit definition of the PowerReview write-review endpoints: fetch the review form template
 * for a style, submit a filled template, and post star ratings. Every call carries the API key,
 * the merchant id, the style id sent as page_id, and a locale that defaults to en_US. The methods
 * return unexecuted Calls, so nothing is sent until the caller executes or enqueues them.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Ratings
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.WriteReviewTemplate

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

private const val API_KEY = "apikey"
private const val MERCHANT_ID = "merchant_id"
private const val PAGE_ID = "page_id"
private const val LOCALE = "locale"
private const val LANG = "en_US"

/**
 * The leading slash makes Retrofit resolve these paths from the host root of the base URL,
 * dropping any path the base URL has.
 */
private const val WRITE_REVIEW_TEMPLATE_PATH = "/api/b2b/writereview/review_template"
private const val WRITE_REVIEW_SUBMIT_API = "/api/b2b/writereview/submit_review"
private const val WRITE_REVIEW_STAR_RATING_PATH = "/war/writereview/rating"

interface PowerReviewService {

    @GET(WRITE_REVIEW_TEMPLATE_PATH)
    fun getWriteReviewTemplate(
        @Query(API_KEY) apiKey: String,
        @Query(MERCHANT_ID) merchantId: String,
        @Query(PAGE_ID) styleId: String,
        @Query(LOCALE) locale: String = LANG
    ): Call<WriteReviewTemplate>

    @POST(WRITE_REVIEW_SUBMIT_API)
    fun postWriteReviewForm(
        @Query(API_KEY) apiKey: String,
        @Query(MERCHANT_ID) merchantId: String,
        @Query(PAGE_ID) styleId: String,
        @Query(LOCALE) locale: String = LANG,
        @Body writeReviewTemplate: WriteReviewTemplate
    ): Call<Unit>

    @POST(WRITE_REVIEW_STAR_RATING_PATH)
    fun postWriteReviewRatings(
        @Query(API_KEY) apiKey: String,
        @Query(MERCHANT_ID) merchantId: String,
        @Query(PAGE_ID) styleId: String,
        @Query(LOCALE) locale: String = LANG,
        @Body ratings: Ratings
    ): Call<Unit>
}
