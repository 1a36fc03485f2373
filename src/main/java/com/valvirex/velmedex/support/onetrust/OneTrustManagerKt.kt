/*
 * Fixed values passed to the SDK: the language, a string flag, and a fallback for a missing
 * status.
 */
package com.valvirex.velmedex.support.onetrust

internal const val LANGUAGE_CODE_EN = "en"

internal const val BOOLEAN_TRUE = "true"

internal const val STATUS_DEFAULT_VALUE = -1
