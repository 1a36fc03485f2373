/*
 * Closed set of one-off marketing offer effects: a dismissal, or a chosen response button or URL,
 * each carrying its OpenTarget.
 */
package app.marketing

import com.raltetia.core.ui.OpenTarget
import com.raltetia.core.ui.ButtonResponse

sealed class MarketingOfferAction {
    object Dismissed : MarketingOfferAction()
    data class ResponseSelected(
        val responseOption: ButtonResponse,
        val linkTarget: OpenTarget
    ) : MarketingOfferAction()

    data class UrlSelected(
        val url: String,
        val linkTarget: OpenTarget
    ) : MarketingOfferAction()
}
