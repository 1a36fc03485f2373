/*
 * Private constants are scoped to this file, so SHOP here cannot clash with another.
 */
package com.valvirex.velmedex.presentation.home

private const val FIRST_INDEX = 0
private const val SHOP = "Shop"
