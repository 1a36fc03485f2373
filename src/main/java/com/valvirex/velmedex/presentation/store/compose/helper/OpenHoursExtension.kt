/*
 * String helpers that reshape opening-hours text, each doing a case-sensitive replace of every
 * match, so they chain: "9:00AM-5:00PM" becomes "9AM-5PM", then "9am-5pm", then "9am 5pm".
 */
package com.valvirex.velmedex.presentation.store.compose.helper

private const val EMPTY = ""
private const val SPACE = " "
private const val DASH = "-"
private const val ZERO_ZERO =  ":00"
private const val AM_LOWERCASE = "am"
private const val AM  = "AM"
private const val PM = "PM"
private const val PM_LOWERCASE = "pm"

/**
 * Only the exact ":00" is removed, so "9:30" stays whole.
 */
fun String.remove00OpenHours(): String {
//eg. 9:00 -> 9
    return this.replace(ZERO_ZERO, EMPTY, false)
}

fun String.changeHToLowerCase(): String {
//     eg. PM -> pm | AM - am
    return this.replace(PM, PM_LOWERCASE, false).replace(AM, AM_LOWERCASE, false)
}

fun String.removeDachToSpace(): String {
//     eg. 06:00-23:00 -> 06:00 23:00
    return this.replace(DASH, SPACE, false)
}
