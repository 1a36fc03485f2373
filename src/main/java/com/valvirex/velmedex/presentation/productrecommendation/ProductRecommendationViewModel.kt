/*
 * Private constants for the recommendation view model's string handling.
 */
package com.valvirex.velmedex.presentation.productrecommendation

private const val HYPHEN = "-"
private const val DELIMITER = ";"
private const val INITIAL_POSITION = 0
