/*
 * Private constants for the store hours dialog: separators and ordinal suffixes for building text,
 * a fragment tag and two argument keys, date format patterns, a closed marker, and numeric limits
 * and indexes.
 */
package com.valvirex.velmedex.presentation.store.shared.dialog

private const val NO_THEME = 0
private const val DELIMITER_COLON = ": "
private const val NEW_LINE = "\n"
private const val COMMA = ","
private const val BLANK = ""
private const val SPACE = " "
private const val ND = "nd"
private const val RD = "rd"
private const val TH = "th"
private const val ST = "st"
private const val DIALOG_TAG = "STORE_HOURS_DIALOG"
private const val OPEN_HOURS = "OPEN_HOURS"
private const val SPECIAL_OPEN_HOURS = "SPECIAL_OPEN_HOURS"
private const val PATTERN_WEEKDAY_MONTH_DAY_YEAR = "EEE, MMM dd yyyy"
private const val PATTERN_MOTH_DAY = "MMM d"
private const val CLOSED = "CLOSED"
private const val ZEROS = ":00"
private const val LIMIT_OF_DATES = 7
private const val INDEX_START = 0
private const val INDEX_END = 4
