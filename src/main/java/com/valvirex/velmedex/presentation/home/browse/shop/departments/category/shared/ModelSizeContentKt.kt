/*
 * Holds the comma separator used to split AMS fallback placements.
 */
@file:JvmName("ModelSizeContentKt")

package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared

internal const val COMMA = ","
