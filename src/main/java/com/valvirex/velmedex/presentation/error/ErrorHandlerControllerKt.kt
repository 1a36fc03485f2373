/*
 * Constants shared by the error controller: an account-status fallback and fragment tag.
 */
package com.valvirex.velmedex.presentation.error

internal const val ERROR_OBTAINING_ACCOUNT_STATUS = "Unable to get AccountStatus"

internal const val ERROR_FRAGMENT_TAG = "ERROR_FRAGMENT_TAG"
