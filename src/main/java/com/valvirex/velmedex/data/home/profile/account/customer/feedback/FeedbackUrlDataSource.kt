/*
 * Declares a source that supplies the feedback URL as a String.
 */
package com.valvirex.velmedex.data.home.profile.account.customer.feedback

interface FeedbackUrlDataSource {
    fun getUrl(): String
}
