/*
 * Private constants: a source and a display date pattern, a welcome word, an exclamation
 * separator, plain numeric literals, a progress maximum of 100, the string ICON, a true
 * IGNORE_CASE value and a cap of five active orders for the carousel.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

private const val SEPARATOR_EXCLAMATION = "!"
private const val ONE_THOUSAND = 1000
private const val CURRENT_FORMAT = "yyyy-MM-dd"
private const val REQUIRED_FORMAT = "MMM d, yyyy"
private const val ICON = "ICON"
private const val PROGRESS_MAX_VALUE = 100
private const val ZERO = 0
private const val TWELVE = 12
private const val WELCOME = "Welcome"
private const val ONE = 1
private const val TWO = 2
private const val SIX = 6
private const val ELEVEN = 11
private const val SEVENTEEN = 17
private val IGNORE_CASE = true
private const val MAXIMUM_ACTIVE_ORDERS_CAROUSEL_LIST_SIZE = 5
