/*
 * Fulfils FeedbackRepository by returning the URL from the injected FeedbackUrlDataSource
 * unchanged, without caching.
 */
package com.valvirex.velmedex.data.home.profile.account.customer.feedback

import com.valvirex.velmedex.domain.home.profile.account.customer.FeedbackRepository

class FeedbackRepositoryImpl(private val feedBackDataSource: FeedbackUrlDataSource) : FeedbackRepository {
    override val url: String
        get() = feedBackDataSource.getUrl()
}
