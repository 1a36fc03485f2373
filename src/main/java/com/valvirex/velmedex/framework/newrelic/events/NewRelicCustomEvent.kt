/*
 * Defines the closed set of custom events that trackCustomEvent accepts, each case carrying its
 * own string fields.
 */
package com.valvirex.velmedex.framework.newrelic.events

/**
 * Because the class is sealed, every case is declared here, so a when over it can be exhaustive,
 * and adding a case forces each such when to handle it.
 */
sealed class NewRelicCustomEvent {
    data class LoginResponseCode(
        val responseCode: String
    ) : NewRelicCustomEvent()

    /**
     * These data objects carry no fields, so each one stands for a single fixed event.
     */
    data object SessionTimeOutLevelDefault : NewRelicCustomEvent()
    data object SessionTimeOutLevelReview : NewRelicCustomEvent()

    data class BagCustomEvent(
        val source: String,
        val state: String
    ) : NewRelicCustomEvent()

    data class MobileNetworkInfo(
        val source: String,
        val state: String
    ) : NewRelicCustomEvent()

    /**
     * Pairs the current user's state with the new user's state; only the two user types may be
     * null.
     */
    data class ExternalCustomerIdStatus(
        val methodCalled: String,
        val calledFrom: String,
        val appUUID: String,
        val currentUserType: String?,
        val currentUserLoggedStatus: String,
        val currentUserEmailStatus: String,
        val currentUserExternalCustomerIdStatus: String,
        val newUserType: String?,
        val newUserLoggedStatus: String,
        val newUserEmailStatus: String,
        val newUserExternalCustomerIdStatus: String
    ) : NewRelicCustomEvent()

    data class SessionIdRefreshStatus(
        val source: String,
        val state: String
    ) : NewRelicCustomEvent()

    data class NativeMobileLoginStatus(
        val source: String,
        val state: String
    ) : NewRelicCustomEvent()
}
