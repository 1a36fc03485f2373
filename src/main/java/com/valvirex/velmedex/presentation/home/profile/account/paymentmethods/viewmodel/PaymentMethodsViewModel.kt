/*
 * Holds a file-private constant for the not-found error code 404.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel

private const val NOT_FOUND_ERROR_CODE = 404
