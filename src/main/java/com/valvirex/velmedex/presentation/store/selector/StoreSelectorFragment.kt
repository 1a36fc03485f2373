/*
 * Holds constants for the store selector: a request interval, the five-digit zip length, a
 * key-code range, a settings URI scheme and two back-stack argument keys.
 */
package com.valvirex.velmedex.presentation.store.selector

import kotlin.ranges.IntRange

private const val LOCATION_INTERVAL_REQUEST: Long = 1
private const val ZIP_CODE_DIGITS = 5
private const val ZERO_KEY_CODE = 8
private const val NINE_KEY_CODE = 17
private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"
/**
 * IntRange includes both ends, so all ten codes from 8 through 17 fall inside it.
 */
private val VALID_KEY_CODE = IntRange(ZERO_KEY_CODE, NINE_KEY_CODE)
const val CHECK_AVAILABILITY_BACK_STACK_ENTRY_ARGUMENT = "CHECK_AVAILABILITY_BACK_STACK_ENTRY_ARGUMENT"
const val PICK_UP_OPTION_BACK_STACK_ENTRY_ARGUMENT = "PICK_UP_OPTION_BACK_STACK_ENTRY_ARGUMENT"
