/*
 * File-private string constants: an empty default and a screen type label.
 */
package com.valvirex.velmedex.presentation.home.browse.brazecontent

private const val DEFAULT_EMPTY_STRING = ""

private const val SCREEN_TYPE = "BrazeContentCard"
