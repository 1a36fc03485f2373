/*
 * Holds the string literals for custom analytics events: the event type names, the attribute keys
 * each event carries, and fixed attribute values and format templates. The mapping extensions in
 * the same package read the keys and type names to pair each event with one type name and a map
 * from these keys to values. The object is internal, so only this module can reference it.
 */
package com.valvirex.velmedex.framework.newrelic.events.internal

internal object NewRelicCustomEventDataConstants {
    /**
     * Bag, login and session-id events all use the literal keys "source" and "state". Their
     * attribute maps therefore look alike, and only the event type name tells them apart. Changing
     * one of these values renames the attribute for every event that shares it.
     */
    const val BAG_SCREEN_STATE = "state"
    const val BAG_SCREEN_SOURCE = "source"
    const val RESPONSE_CODE = "response_code"

    const val DISPLAY_LEVEL = "display_level"

    const val LOGIN_SOURCE = "source"
    const val LOGIN_STATE = "state"

    /**
     * Network events have keys of their own. NETWORK_STATE is the literal "network_type", so the
     * recorded attribute name differs from the constant's name.
     */
    const val NETWORK_SOURCE = "network_source"
    const val NETWORK_STATE = "network_type"

    const val SESSION_ID_SOURCE = "source"
    const val SESSION_ID_STATE = "state"

    /**
     * These are the names events are recorded under, together with
     * EXTERNAL_CUSTOMER_ID_STATUS_CUSTOM_EVENT further down. Several event subtypes can share one
     * of them.
     */
    const val NATIVE_MOBILE_LOGIN_STATUS = "NativeMobileLoginStatus"
    const val SESSION_TIMEOUT_LEVEL = "SessionTimeoutLevel"
    const val NETWORK_CUSTOM_EVENT = "NativeMobileNetworkCustomEvent"
    const val BAG_CUSTOM_EVENT = "NativeMobileBagCustomEvent"
    const val SESSION_ID_STATUS = "SessionIdStatus"
    const val LOGIN_SOURCE_NEW = "New customer Sign In"
    const val LOGIN_SOURCE_RETURNING = "Returning customer"
    const val LOGIN_SOURCE_SIGN_IN = "Sign In"
    const val LOGIN_SOURCE_RE_AUTHENTICATE = "Reauthenticate User"
    const val LOGIN_STATE_STARTED = "started"
    const val LOGIN_STATE_COMPLETED = "completed"
    /**
     * This is a format template with a single string argument; formatting it with "timeout" gives
     * "error timeout".
     */
    const val LOGIN_STATE_ERROR = "error %s"
    const val SIGN_IN_ERROR = "Sign in needed error"
    const val ANONYMOUS_TOKEN_EVENT = "Getting Anonymous Token"
    const val GUEST_TOKEN_REFRESH_EVENT = "Guest Token Refresh"
    const val RECOGNIZED_GUEST_TOKEN_REFRESH_EVENT = "Recognized Guest Token Refresh"
    const val RECOGNIZED_TOKEN_EVENT = "Getting Recognized Token"
    const val AUTHENTICATED_TOKEN_REFRESH_EVENT = "Authenticated token refresh"
    const val RECOGNIZED_TOKEN_REFRESH_EVENT = "Recognized Token Refresh"
    const val TOKEN_REFRESH_FAILURE = "Failure refreshing Token"
    const val SESSION_ID_EVENT = "Getting New Session Id"
    const val SESSION_ID_EVENT_REFRESH_EVENT = "Session id refresh"
    const val SESSION_ID_REFRESH_STARTED = "Session id refresh started"
    const val SESSION_ID_REFRESH_COMPLETED = "Session id refresh completed"
    const val SESSION_ID_REFRESH_FAILED = "Session id refresh failed"
    const val REFRESH_TYPE_KEY = "refresh_type"
    const val ERROR_CODE_KEY = "error_code"
    const val MESSAGE_KEY = "message"
    const val THROWABLE_KEY = "throwable"
    const val ERROR_PASSWORD_RESET = "Password reset required"
    /**
     * This template takes an integer and then a string, so String.format(ERROR_OTHER, 401,
     * "Unauthorized") gives "Code 401 Message Unauthorized". A non-integer first argument makes %d
     * throw IllegalFormatConversionException.
     */
    const val ERROR_OTHER = "Code %d Message %s"
    const val BIOMETRICS_ENCRYPTION_SOURCE = "Biometrics enrollment"
    const val BIOMETRICS_DISABLED_STATE = "disabled"
    const val MOVING_USER_TO_ANONYMOUS_EVENT = "Moving user to Anonymous"
    const val MOVING_USER_TO_RECOGNIZED_EVENT = "Moving user to Recognized"
    const val ID_TOKEN_NULL = "IdToken is null"
    /**
     * These are the two display_level values: SessionTimeOutLevelDefault reports
     * OTHER_STEPS_CHECKOUT and SessionTimeOutLevelReview reports REVIEW_STEP_CHECKOUT.
     */
    const val OTHER_STEPS_CHECKOUT = "above Review"
    const val REVIEW_STEP_CHECKOUT = "Review"
    const val BAG_SCREEN_LOAD = "Bag Screen load"
    const val ADD_TO_BAG_CLICK = "Add to Bag click"
    const val BAG_SCREEN_ADD_TO_CART_CLICK = "add to bag button clicked"
    const val BAG_SCREEN_GET_CART_FAIL = "get cart failure"
    const val BAG_SCREEN_GET_CART_SESSION_FAIL = "get cart session failure"
    const val BAG_SCREEN_GET_CART_SUCCESS = "get cart success"
    const val BAG_SCREEN_ADD_TO_CART_FAIL = "add to cart failure"
    const val BAG_SCREEN_ADD_TO_CART_SESSION_FAIL = "add to cart session failure"
    const val BAG_SCREEN_ADD_TO_CART_SUCCESS = "add to cart success"
    /**
     * The external customer id keys contain spaces and punctuation and are used verbatim as
     * attribute names, so editing any of them changes what is recorded. Each has a distinct value,
     * which keeps them from colliding in one map.
     */
    const val EXTERNAL_CUSTOMER_ID_STATUS_CUSTOM_EVENT = "NativeMobileExternalCustomerIdStatus"
    const val EXTERNAL_CUSTOMER_ID_METHOD_CALLED_KEY = "Method Called"
    const val EXTERNAL_CUSTOMER_ID_CALLED_FROM_KEY = "Called From"
    const val EXTERNAL_CUSTOMER_ID_UUID_KEY = "App UUID"
    const val EXTERNAL_CUSTOMER_ID_CURRENT_USER_TYPE_KEY = "Current User Type"
    const val EXTERNAL_CUSTOMER_ID_CURRENT_USER_LOGGED_STATUS_KEY = "Current User Logged Status"
    const val EXTERNAL_CUSTOMER_ID_CURRENT_USER_EMAIL_STATUS_KEY = "Current User Email Status"
    const val EXTERNAL_CUSTOMER_ID_CURRENT_USER_ID_STATUS_KEY = "Current User Ext. ID Status"
    const val EXTERNAL_CUSTOMER_ID_NEW_USER_TYPE_KEY = "New User Type"
    const val EXTERNAL_CUSTOMER_ID_NEW_USER_LOGGED_STATUS_KEY = "New User Logged Status"
    const val EXTERNAL_CUSTOMER_ID_NEW_USER_EMAIL_STATUS_KEY = "New User Email Status"
    const val EXTERNAL_CUSTOMER_ID_NEW_USER_ID_STATUS_KEY = "New User Ext. ID Status"
    const val EXTERNAL_CUSTOMER_ID_NULL = "External Customer ID is null or empty"
}
