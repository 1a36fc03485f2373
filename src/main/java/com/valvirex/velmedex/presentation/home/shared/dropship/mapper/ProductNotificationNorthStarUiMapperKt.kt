/*
 * Keys and formatting constants shared by the North Star notification mapper.
 */
package com.valvirex.velmedex.presentation.home.shared.dropship.mapper

internal const val DANGER_KEY = "danger"

internal const val START_INDEX = 1

internal const val NEW_LINE = "\n"

internal const val WARNING_KEY = "warning"
