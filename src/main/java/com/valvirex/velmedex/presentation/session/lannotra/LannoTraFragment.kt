/*
 * Declares two file-private constants: an empty string and the number 24.
 */
package com.valvirex.velmedex.presentation.session.lannotra

private const val EMPTY_STRING = ""

private const val MAX_LENGTH_PASSWORD = 24
