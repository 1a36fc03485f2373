/*
 * Declares a file-private constant, OFFSET_ARRAY, with the value 1.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

private const val OFFSET_ARRAY = 1
