/*
 * Declares file-private boolean constants naming the valid and invalid states.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel

private const val VALID = true
private const val INVALID = false
