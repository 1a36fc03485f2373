/*
 * Turns a custom event into the two things that get recorded: a type name and a map of string
 * attributes. Both are extension properties on NewRelicCustomEvent whose when expressions cover
 * every subtype without an else branch, so the compiler rejects a new subtype until both getters
 * handle it. Several subtypes share one type name and differ only in their attributes, and all
 * keys and fixed values come from NewRelicCustomEventDataConstants. Neither getter keeps state,
 * and each access computes its result afresh.
 */
package com.valvirex.velmedex.framework.newrelic.events.internal

import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent.BagCustomEvent
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent.ExternalCustomerIdStatus
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent.LoginResponseCode
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent.MobileNetworkInfo
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent.NativeMobileLoginStatus
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent.SessionIdRefreshStatus
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent.SessionTimeOutLevelDefault
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent.SessionTimeOutLevelReview
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.BAG_CUSTOM_EVENT
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.BAG_SCREEN_SOURCE
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.BAG_SCREEN_STATE
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.DISPLAY_LEVEL
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_CALLED_FROM_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_CURRENT_USER_EMAIL_STATUS_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_CURRENT_USER_ID_STATUS_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_CURRENT_USER_LOGGED_STATUS_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_CURRENT_USER_TYPE_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_METHOD_CALLED_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_NEW_USER_EMAIL_STATUS_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_NEW_USER_ID_STATUS_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_NEW_USER_LOGGED_STATUS_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_NEW_USER_TYPE_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_STATUS_CUSTOM_EVENT
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.EXTERNAL_CUSTOMER_ID_UUID_KEY
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.LOGIN_SOURCE
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.LOGIN_STATE
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.NATIVE_MOBILE_LOGIN_STATUS
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.NETWORK_CUSTOM_EVENT
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.NETWORK_SOURCE
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.NETWORK_STATE
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.OTHER_STEPS_CHECKOUT
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.RESPONSE_CODE
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.REVIEW_STEP_CHECKOUT
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.SESSION_ID_SOURCE
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.SESSION_ID_STATE
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.SESSION_ID_STATUS
import com.valvirex.velmedex.framework.newrelic.events.internal.NewRelicCustomEventDataConstants.SESSION_TIMEOUT_LEVEL

/**
 * The type name is recomputed on every read and is never null.
 */
internal val NewRelicCustomEvent.type: String
    get() {
        // Subtypes on one branch share a name. Both session-timeout events become
        // "SessionTimeoutLevel", and LoginResponseCode and NativeMobileLoginStatus both become
        // "NativeMobileLoginStatus".
        return when (this) {
            is SessionTimeOutLevelDefault,
            is SessionTimeOutLevelReview -> SESSION_TIMEOUT_LEVEL
            is BagCustomEvent -> BAG_CUSTOM_EVENT
            is MobileNetworkInfo -> NETWORK_CUSTOM_EVENT
            is SessionIdRefreshStatus -> SESSION_ID_STATUS
            is ExternalCustomerIdStatus -> EXTERNAL_CUSTOMER_ID_STATUS_CUSTOM_EVENT
            is LoginResponseCode,
            is NativeMobileLoginStatus -> NATIVE_MOBILE_LOGIN_STATUS
        }
    }

/**
 * Every value is a non-null String, as the declared Map<String, String> type requires. Each read
 * builds a new map, in the insertion order that mapOf preserves.
 */
internal val NewRelicCustomEvent.properties: Map<String, String>
    get() {
        // Each branch reads fields of the matched subtype through the smart cast from its is
        // check.
        return when (this) {
            is LoginResponseCode -> {
                // LoginResponseCode has the same type name as NativeMobileLoginStatus, so the lone
                // response_code key is what separates the two in the recorded data.
                mapOf(RESPONSE_CODE to responseCode)
            }
            is SessionTimeOutLevelDefault -> {
                // For example, SessionTimeOutLevelDefault yields type "SessionTimeoutLevel" with
                // display_level "above Review". The next branch yields the same type with
                // display_level "Review".
                mapOf(DISPLAY_LEVEL to OTHER_STEPS_CHECKOUT)
            }
            is SessionTimeOutLevelReview -> {
                mapOf(DISPLAY_LEVEL to REVIEW_STEP_CHECKOUT)
            }
            is SessionIdRefreshStatus -> {
                // Session-id, login and bag events all produce the keys "source" and "state". Two
                // of them with equal field values differ only in the type name from the getter
                // above.
                mapOf(
                    SESSION_ID_SOURCE to source,
                    SESSION_ID_STATE to state
                )
            }
            is NativeMobileLoginStatus -> {
                mapOf(
                    LOGIN_SOURCE to source,
                    LOGIN_STATE to state
                )
            }
            is BagCustomEvent -> {
                mapOf(
                    BAG_SCREEN_SOURCE to source,
                    BAG_SCREEN_STATE to state
                )
            }
            is MobileNetworkInfo -> {
                // The state field of a network event is recorded under "network_type", not under a
                // key named state.
                mapOf(
                    NETWORK_SOURCE to source,
                    NETWORK_STATE to state
                )
            }
            is ExternalCustomerIdStatus -> {
                // This branch builds eleven attributes in a fixed order. currentUserType and
                // newUserType may be null, and the ?: "" substitution keeps the map a Map<String,
                // String>; the other fields go in unchanged. All eleven key constants are
                // distinct, so no entry overwrites another, which mapOf would otherwise do by
                // keeping the last value for a repeated key.
                mapOf(
                    EXTERNAL_CUSTOMER_ID_METHOD_CALLED_KEY to methodCalled,
                    EXTERNAL_CUSTOMER_ID_CALLED_FROM_KEY to calledFrom,
                    EXTERNAL_CUSTOMER_ID_UUID_KEY to appUUID,
                    EXTERNAL_CUSTOMER_ID_CURRENT_USER_TYPE_KEY to (currentUserType ?: ""),
                    EXTERNAL_CUSTOMER_ID_CURRENT_USER_LOGGED_STATUS_KEY to currentUserLoggedStatus,
                    EXTERNAL_CUSTOMER_ID_CURRENT_USER_EMAIL_STATUS_KEY to currentUserEmailStatus,
                    EXTERNAL_CUSTOMER_ID_CURRENT_USER_ID_STATUS_KEY to currentUserExternalCustomerIdStatus,
                    EXTERNAL_CUSTOMER_ID_NEW_USER_TYPE_KEY to (newUserType ?: ""),
                    EXTERNAL_CUSTOMER_ID_NEW_USER_LOGGED_STATUS_KEY to newUserLoggedStatus,
                    EXTERNAL_CUSTOMER_ID_NEW_USER_EMAIL_STATUS_KEY to newUserEmailStatus,
                    EXTERNAL_CUSTOMER_ID_NEW_USER_ID_STATUS_KEY to newUserExternalCustomerIdStatus,
                )
            }
        }
    }
