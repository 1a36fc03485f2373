/*
 * Declares two private constants that are visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

private const val EMPTY_STRING = ""
private const val ERROR_CODE = 404
