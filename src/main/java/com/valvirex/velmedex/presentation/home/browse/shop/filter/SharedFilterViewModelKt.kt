/*
 * Defines file-private constants for filter labels, keys, prefixes, a dash delimiter and a first
 * index; being private, only code in this file sees them.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

private const val SORT_BY_LABEL = "Sort By"
private const val FIT_PREFIX = "fit-"
private const val REVIEW_SCORE_LABEL = "Customer Rating"
private const val REVIEW_SCORE = "reviewScore"
private const val INSEAM = "inseam"
private const val SORT_BY_FEATURED = "Featured"
private const val BLANK = ""
private const val DASH_DELIMITER = '-'
private const val FIRST_INDEX = 0
