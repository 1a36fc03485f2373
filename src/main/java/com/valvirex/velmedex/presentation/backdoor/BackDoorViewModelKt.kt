/*
 * File-private constants: the number one and a login-required error message.
 */
package com.valvirex.velmedex.presentation.backdoor

private const val ONE = 1

private const val RECOGNIZED_ERROR_MESSAGE = "User is not authenticated or guest, please login first"
