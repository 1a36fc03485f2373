/*
 * Declares the string constant used as DefaultSource's default analytics name.
 */
package com.valvirex.velmedex.presentation.session.shared

private const val EMPTY_VALUE = ""
