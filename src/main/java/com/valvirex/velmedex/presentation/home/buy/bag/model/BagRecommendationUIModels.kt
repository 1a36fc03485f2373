/*
 * Declares a file-private constant that holds an empty string.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.model

private const val EMPTY_STRING = ""
