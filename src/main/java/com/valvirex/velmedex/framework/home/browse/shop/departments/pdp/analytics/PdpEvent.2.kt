/*
 * Holds file-private constants: a colon separator and a single-count value.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics

private const val COLON = ":"
private const val SINGLE_VALUE = 1
