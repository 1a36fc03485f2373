/*
 * Declares a file-private Long constant, KEYBOARD_DELAY, set to 500.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

private const val KEYBOARD_DELAY: Long = 500
