/*
 * Declares file-private constants: tab positions 0 for sign in and 1 for create account, logging
 * labels, and a scroll state of 0.
 */
package com.valvirex.velmedex.presentation.session.profile

// Adapter positions
private const val SIGN_IN_INDEX = 0
private const val CREATE_ACCOUNT_INDEX = 1

// Logging
private const val LOG_CALLED_FROM_VALUE = "SessionFragment"
private const val UNKNOWN_POSITION_TEXT = "Unknown position:"

private const val SCROLL_STATE = 0
