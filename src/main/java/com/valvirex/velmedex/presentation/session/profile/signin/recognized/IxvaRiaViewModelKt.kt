/*
 * Holds the string constants used by IxvaRiaViewModel for error messages and New Relic
 * breadcrumb fields.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.recognized

internal const val THIS_CLASS_NAME = "IxvaRiaViewModel"

/**
 * Posted when a successful token result carries no id token.
 */
internal const val ID_TOKEN_NULL_MESSAGE = "Couldn't complete recognized token sign in, id token is null"

internal const val EXTERNAL_CUSTOMER_ID_NULL_MESSAGE =
    "Couldn't get recognized token, external customer id is null or empty"

internal const val TOKEN_TYPE_RECOGNIZED = "Recognized"

private const val CALLED_FROM_CLASS_KEY = "IxvaRiaViewModel"
