/*
 * Declares one string constant that is private to its file.
 */
package com.valvirex.velmedex.presentation.utils.custom

private const val BACKGROUND = "background"
