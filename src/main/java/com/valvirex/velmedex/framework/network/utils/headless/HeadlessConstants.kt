/*
 * Shared header, app name, default country code and key name constants for headless network calls.
 */
package com.valvirex.velmedex.framework.network.utils.headless

const val HEADER_X_APP_NAME = "X-App-Name"
const val APP_NAME_VALUE = "MOBILE_APP_ANDROID"
const val DEFAULT_COUNTRY_CODE = "US"
const val COUNTRY_CODE = "country_code"
const val EXTERNAL_CUSTOMER_ID = "external_customer_id"
