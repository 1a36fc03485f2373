/*
 * Builds the URL of the customer feedback form for the current brand. The brand picks a form ID,
 * and the query string carries the region, website ID, form ID and app version. When a FullStory
 * session exists, the session ID is added as well. The session is captured once at construction,
 * and each getUrl call checks it to choose between two otherwise matching builder chains.
 */
package com.valvirex.velmedex.framework.profile.account

import android.net.Uri
import com.valvirex.velmedex.framework.utils.Brand
import com.fullstory.FS
import com.valvirex.velmedex.data.home.profile.account.customer.feedback.FeedbackUrlDataSource
import java.net.URLDecoder

class FeedbackUrlDataSourceImpl(val currentBrand: Brand) : FeedbackUrlDataSource {

    /**
     * Read once when the instance is created, so getUrl keeps using this value even if the session
     * changes later; a null or empty value selects the branch without the fullstoryID parameter.
     */
    private val fsSessionID =
        FS.getCurrentSession() // FullStory session ID passed to the feedback form

    companion object {
        private const val SCHEME = "https"
        private const val APP_VERSION = "appVersion"
        private const val FULL_STORY_ID = "fullstoryID"
        private const val KEY_REGION = "region"
        private const val KEY_WEBSITE_ID = "websiteId"
        private const val KEY_FORM_ID = "formId"
    }

    override fun getUrl(): String {
        // There is no else branch, so adding a Brand value stops this from compiling until that
        // value is given a form ID.
        val formId = when (currentBrand) {
            Brand.OldNavy -> "29717"
            Brand.GAP -> "29753"
            Brand.BananaRepublic -> "29752"
            Brand.Athleta -> "29751"
        }

        val builder = Uri.Builder()
        val returnUrl = if (!fsSessionID.isNullOrEmpty()) {
            // Example: a non-empty session with Brand.GAP yields the query parameters region,
            // websiteId, formId=29753, fullstoryID and appVersion, in that order.
            val url = builder
                .scheme(SCHEME)
                .authority("nebula-cdn.kampyle.com").path("direct/form.html")
                .appendQueryParameter(KEY_REGION, "prodUsOregon")
                .appendQueryParameter(KEY_WEBSITE_ID, "YOUR_WEBSITE_ID")
                .appendQueryParameter(KEY_FORM_ID, formId)
                .appendQueryParameter(FULL_STORY_ID, fsSessionID)
                .appendQueryParameter(APP_VERSION, currentBrand.versionName)
                .build()
                .toString()
            // appendQueryParameter percent-encodes keys and values, and decoding here turns those
            // escapes back into raw characters, so only this branch returns an unescaped string.
            URLDecoder.decode(url, "UTF-8").toString()
        } else {
            builder
                .scheme(SCHEME)
                .authority("nebula-cdn.kampyle.com").path("direct/form.html")
                .appendQueryParameter(KEY_REGION, "prodUsOregon")
                .appendQueryParameter(KEY_WEBSITE_ID, "YOUR_WEBSITE_ID")
                .appendQueryParameter(KEY_FORM_ID, formId)
                .appendQueryParameter(APP_VERSION, currentBrand.versionName)
                .build()
                .toString()
        }
        return returnUrl
    }
}
