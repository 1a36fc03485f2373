/*
 * Separators for rewriting price facet ids and joining shop-all ids.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers

internal const val DASH = "-"

internal const val DOT = "."

internal const val COMMA_SEPARATOR = ","
