/*
 * Declares two private string constants visible only within this file.
 */
package com.valvirex.velmedex.presentation.utils.compose.annotatedString

private const val SIMPLE_SUBSTRING = "Simple"
private const val HTML_SUBSTRING = "Tag"
