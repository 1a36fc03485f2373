/*
 * File-private constants for a start position, a next position and zero elevation.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

private const val INITIAL_POSITION = 0
private const val ONE_POSITION = 1
private const val NO_ELEVATION = 0f
