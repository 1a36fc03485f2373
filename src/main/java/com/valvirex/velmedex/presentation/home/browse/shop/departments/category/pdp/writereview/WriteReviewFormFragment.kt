/*
 * Declares two file-private zero-valued constants, QUERY_AT_START and DEFAULT_RATING.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

private const val QUERY_AT_START = 0
private const val DEFAULT_RATING = 0
