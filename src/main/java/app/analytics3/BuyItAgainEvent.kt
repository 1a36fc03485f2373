/*
 * Defines the payload for viewing the buy-it-again screen, where the caller supplies both page
 * fields.
 */
package app.analytics3

import app.analytics5.EventPayload

sealed class BuyItAgainEvent : EventPayload {

    /**
     * No brand field is held here, so the properties carry only the page type and page name.
     */
    data class BuyItAgainScreen(
        private val pageType: String,
        private val pageName: String,
    ) : BuyItAgainEvent() {
        override val name: String
            get() = "Buy It Again"
        override val properties: Map<String, Any>
            get() =
                mapOf(
                    "page_type_app" to pageType,
                    "page_name_app" to pageName
                )
    }
}
