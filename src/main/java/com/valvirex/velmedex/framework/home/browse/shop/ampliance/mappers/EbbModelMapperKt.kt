/*
 * Separators for rewriting price facet ids and joining shop-all ids.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers

private const val DASH = "-"

private const val DOT = "."

private const val COMMA_SEPARATOR = ","
