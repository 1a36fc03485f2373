/*
 * Holds private string constants for an empty value, a plus sign and a space.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

private const val EMPTY_STRING = ""
private const val PLUS_SIGN = "+"
private const val SPACE = " "
