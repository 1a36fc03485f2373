/*
 * Positions and required part count for splitting each name=value query pair.
 */
package com.valvirex.velmedex.framework.common

internal const val QUERY_PARAM_INDEX = 0

internal const val QUERY_VALUE_INDEX = 1

internal const val MAX_QUERY_SIZE = 2
