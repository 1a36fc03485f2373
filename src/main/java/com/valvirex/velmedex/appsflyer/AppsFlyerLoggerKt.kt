/*
 * The tag is the logger class's simple name, shared by every logger call.
 */
package com.valvirex.velmedex.appsflyer

internal val LOG_TAG = AppsFlyerLogger::class.simpleName
