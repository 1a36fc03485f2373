/*
 * Defines page-view payloads for four screens: account, customer service, my orders and order
 * details. Each one carries only its page type and page name, and the callers choose both values.
 */
package app.analytics3

import app.analytics5.EventPayload

/**
 * The subclasses differ only in the event name they report; their properties are built the same
 * way.
 */
sealed class ScreenDisplayedEvent : EventPayload {

    data class AccountScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
    ) : ScreenDisplayedEvent() {

        override val name: String
            get() = "Account"
        /**
         * The properties map is rebuilt on each read from the two constructor values, with no
         * brand key.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    data class CustomerServiceScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
    ) : ScreenDisplayedEvent() {

        override val name: String
            get() = "Customer Service"
        /**
         * The same two keys are used as for the account screen, so the screens can be compared by
         * page type and page name.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    data class MyOrdersScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
    ) : ScreenDisplayedEvent() {

        override val name: String
            get() = "My Orders"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    data class OrderDetailsScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
    ) : ScreenDisplayedEvent() {

        override val name: String
            get() = "Order Details"
        /**
         * Order details uses the same two keys as the other screens.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }
}
