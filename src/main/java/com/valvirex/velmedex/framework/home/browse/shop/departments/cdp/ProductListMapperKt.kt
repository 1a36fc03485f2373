/*
 * Declares the private defaults for this file's product list mapping: empty text, a zero price,
 * zero starting indices, a dash separator and a -1 index marker.
 */
@file:JvmName("ProductListMapperKt")

package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

private const val EMPTY_STRING: String = ""
private const val DEFAULT_PRICE: Double = 0.0
private const val STARTING_ITEMS_INDEX: Int = 0
private const val STARTING_SINGLE_INDEX: Int = 0
private const val STARTING_FULL_INDEX: Int = 0
private const val DASH = "-"
private const val INVALID_INDEX = -1
private const val FIRST = 0
