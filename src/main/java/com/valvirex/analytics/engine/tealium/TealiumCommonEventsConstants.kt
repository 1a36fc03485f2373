/*
 * Groups shared event-data key names for the standard event name and the A/B test client app
 * fields.
 */
package com.valvirex.analytics.engine.tealium

object TealiumCommonEventsConstants {
    const val STANDARD_EVENT_NAME = "standard_event_name"
    const val AB_TEST_CLIENT_APP = "ab_test_client_app"
    const val TEST_CLIENT_APP = "test_client_app"
    const val TEST_CLIENT_APP_ARRAY = "ab_test_client_app_array"
}
