/*
 * Tokens used to parse the dismissed view name in OneTrustEventListener.
 */
package com.valvirex.velmedex.support.onetrust

internal const val DELIMITER_PREFERENCE_CENTER = "-"
internal const val PREFERENCE_CENTER = "Preference Center"
internal const val PREFERENCE_CENTER_CLOSE = "Close"
