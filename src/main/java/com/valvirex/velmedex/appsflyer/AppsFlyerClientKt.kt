/*
 * Private string constants for deep-link parameter keys and values, visible only in this file.
 */
package com.valvirex.velmedex.appsflyer

private const val EMPTY_STRING = ""
private const val PID = "pid"
private const val CONTAINS = "contains"
private const val IS_RETARGETING = "is_retargeting"
private const val IS_RETARGETING_VALUE = "true"
private const val ORGANIC_SEARCH_PID = "organic_search"
private const val C_KEY = "c"
