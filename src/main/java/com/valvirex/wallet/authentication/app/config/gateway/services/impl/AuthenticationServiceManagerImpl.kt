/*
 * Holds private constants: labels for where a TMX check came from, returning-customer flags, an
 * empty-session message and an empty string.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

private const val TMX_FROM_IS_READY = "isReadyToSignIn"
private const val TMX_FROM_RETURNING_CUSTOMER = "returningCustomer"

private const val IS_RETURNING_CUSTOMER = true
private const val IS_NOT_RETURNING_CUSTOMER = false

private const val EMPTY_TMX_SESSION_ID = "Tmx session id is empty"
private const val EMPTY_STRING = ""
