/*
 * Serves UrlProvider.url by reading the data source's url again on every access.
 */
package feedback

import customerservice.UrlProvider

class FeedbackUrlProviderImpl(private val feedBackDataSource: FeedbackDataSource) : UrlProvider {

    override val url: String
        get() = feedBackDataSource.url
}
